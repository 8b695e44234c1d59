/*
 * Lists the text-to-speech voice choices and lets the user select, download and preview them.
 * Setup runs in two steps: setupData binds the views, then setupViews builds the groups, checks
 * each voice's download and play state, and hands the groups to the adapter. The adapter calls
 * back into onItemSelected to download a voice, onItemEdit to select one and onItemDelete to play
 * or stop a preview. The flat items list and the adapter's groups hold the same VoiceItem objects,
 * so changing an item and notifying the adapter redraws that row. Selection and system TTS changes
 * go through UserPrefs, the shared ToastHelper player and TtsController.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import app.adapters.VoiceListAdapter;
import ud.CheckerUtils;
import app.rates.AppConfig;
import app.ui.binding.RecyclerToolbarBinding;
import audio.download.DownloadCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger;
import loseweight.weightloss.workout.fitness.R;
import model.GroupHeader;
import model.GroupList;
import model.ItemGroup;
import model.ItemOption;
import model.VoiceItem;
import network.NetworkUtils;
import td.ModeParams;
import speech.TtsAudioCache;
import im.StringDecoder;
import analytics.PageTracker;
import tts.TtsController;
import tts.TtsManager;
import utils.EventLogger;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.workout4.LogHelper;
import app.workout4.ModeSwitcher;
import app.workout4.PermissionChecker;
import app.workout4.ToastDelegate;
import app.workout4.ToastHelper;
import app.workout4.ToastImpl;
import app.workout4.WorkoutUtils;
import tracking.ScreenTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class VoiceCoachActivity extends BaseActivity implements VoiceListAdapter.VoiceItemListener {


	/**
	 * Assigned in setupData; setupViews and the download callbacks dereference it, so it must be
	 * bound before setupViews runs.
	 */
	private RecyclerToolbarBinding binding;
	public static final Companion Companion = new Companion(null);

	/**
	 * Created on the first getVoicePlayer call; it plays the preview for downloaded voices and is
	 * stopped in onStop and stopDownloading.
	 */
	private final Lazy voicePlayer$delegate = LazyKt.lazy(VoiceCoachActivity::createVoicePlayer);
	private final Lazy adapter$delegate = LazyKt.lazy(VoiceCoachActivity::createAdapter);

	/**
	 * The adapter's data: a header holding the system TTS item, then a group of downloadable
	 * voices only when at least one exists.
	 */
	private List<ItemGroup> groups = new ArrayList<>();
	/**
	 * Every VoiceItem in display order (system, then female and male where present), used to scan
	 * states across rows; buildGroups appends to it.
	 */
	private List<VoiceItem> items = new ArrayList<>();


	/**
	 * action_id is the key handleItemClick switches on; callers pass the same string resource id
	 * they use for the title.
	 */
	private void addOption(List<ItemOption> optionList, String txt, String detail, int action_id, int imgId) {
		ItemOption itemOption = new ItemOption();
		itemOption.setTitle(txt);
		itemOption.setDetail(detail);
		itemOption.setActionId(action_id);
		itemOption.setIconId(imgId);
		optionList.add(itemOption);
	}

	/**
	 * Shows the title text when at least one voice has status 2 (not yet downloaded) and hides it
	 * otherwise.
	 */
	private void updateEmptyView() {
		boolean hasDownloading = false;

		for (VoiceItem item : items) {
			if (item.getStatus() == 2) {
				hasDownloading = true;
				break;
			}
		}

		if (hasDownloading) {

			binding.titleText.setVisibility(View.VISIBLE);
		} else {

			binding.titleText.setVisibility(View.GONE);
		}
	}

	// Status 3 when the voice is already downloaded, 2 when it still needs a download.
	private void updateItemState(ModeParams params, VoiceItem item) {
		// An available voice keeps status 3 whatever its file check says; only the play state
		// depends on PermissionChecker.isFileReady.
		if (CheckerUtils.isAvailable(this, params)) {
			item.setStatus(3);

			String mStoragePermission = this.getString(R.string.tts_test_des);

			if (PermissionChecker.isFileReady(this, mStoragePermission, params.getVoiceName())) {
				item.setPlayState(2);
			} else {
				item.setPlayState(3);
			}

		} else {
			item.setStatus(2);
			item.setPlayState(3);
		}
	}


	/**
	 * Posted from setupData so the scroll runs after layout; a null container is skipped.
	 */
	private static final void scrollToTop(NestedScrollView scrollView) {
		if (scrollView != null) {
			scrollView.scrollTo(0, 0);
		}
	}


	private final VoiceListAdapter getAdapter() {
		return (VoiceListAdapter) adapter$delegate.getValue();
	}

	private final ToastImpl getVoicePlayer() {
		return (ToastImpl) voicePlayer$delegate.getValue();
	}

	/**
	 * Type 0, the system engine, is left as buildGroups set it. The two branches differ only in
	 * the sixth ModeParams argument, true for the male voice. After the states are set, the type
	 * returned by ModeSwitcher.applyMode is selected, and that can override the stored choice.
	 */
	private void updateAllStates(List<? extends VoiceItem> items) {

		for (VoiceItem item : items) {
			switch (item.getType()) {

				case 2:

					ModeParams femaleParams = new ModeParams(null, false, false, 0, null, false, null, null, false, 479, null);
					ModeParams femaleParams2 = ModeSwitcher.INSTANCE.normalizeParams(femaleParams);
					updateItemState(femaleParams2, item);
					break;

				case 1:

					ModeParams maleParams = new ModeParams(null, false, false, 0, null, true, null, null, false, 479, null);
					ModeParams maleParams2 = ModeSwitcher.INSTANCE.normalizeParams(maleParams);
					updateItemState(maleParams2, item);
					break;
			}
		}

		selectVoiceType(ModeSwitcher.INSTANCE.applyMode(this));
	}


	// Handles clicks on the system TTS options, keyed by their title string id.
	private static final Unit handleItemClick(VoiceCoachActivity activity, int actionId) {
		switch (actionId) {
			case R.string.device_tts_setting:
				EventLogger.logEvent(activity, activity.getScreenName(), "tts_option_click");
				EventLogger.logEvent(activity, activity.getScreenName(), "voice_test");
				EventLogger.logEventWithLabel(activity, StringDecoder.decode("", ""),
						StringDecoder.decode("", ""), "");
				TtsController.testVoice(activity);
				break;
			case R.string.download_tts:
				EventLogger.logEvent(activity, activity.getScreenName(), "system_settings");
				EventLogger.logEvent(activity, activity.getScreenName(), "voice_status");
				EventLogger.logEventWithLabel(activity, StringDecoder.decode("", ""),
						StringDecoder.decode("", ""), "");
				TtsController.showVoiceStatus(activity);
				break;
			case R.string.select_tts:
				EventLogger.logEvent(activity, activity.getScreenName(), "tts_option_click");
				EventLogger.logEvent(activity, activity.getScreenName(), "engine_select");
				activity.startVoiceSetup();
				break;
			case R.string.tts_data:
				EventLogger.logEvent(activity, activity.getScreenName(), "system_settings");
				EventLogger.logEvent(activity, activity.getScreenName(), "dnd_settings");
				EventLogger.logEventWithLabel(activity, StringDecoder.decode("", ""),
						StringDecoder.decode("", ""), "");
				TtsController.openDndSettings(activity);
				break;
			case R.string.tts_name:
				EventLogger.logEvent(activity, activity.getScreenName(), "language_option");
				EventLogger.logEvent(activity, activity.getScreenName(), "language_select");
				EventLogger.logEventWithLabel(activity, StringDecoder.decode("", ""),
						StringDecoder.decode("", ""), "");
				// Choosing a language re-initializes the engine, and the sample is spoken only
				// after that initialization finishes.
				TtsController.getInstance(activity).showLanguageDialog(activity, (dialog, which) -> onDialogConfirmed(activity, dialog, which));
				break;
			default:
				break;
		}
		return Unit.INSTANCE;
	}


	private static final void onDialogConfirmed(VoiceCoachActivity activity, DialogInterface dialog, int which) {
		// Installs a callback that runs once the engine finishes initializing; onDialogDone clears
		// it so later initializations do not speak again.
		TtsController.getInstance(activity).initCallback = () -> onDialogDone(activity);
	}

	private static final void onDialogDone(VoiceCoachActivity activity) {
		TtsController.getInstance(activity).speak(AppConfig.getInstance().sampleText);
		TtsController.getInstance(activity).initCallback = null;
	}


	private static final VoiceListAdapter createAdapter() {
		return new VoiceListAdapter();
	}


	private static final ToastImpl createVoicePlayer() {
		return new ToastImpl();
	}


	/**
	 * The spoken-text argument is ignored; the row reset is posted to the RecyclerView so it runs
	 * on the UI thread.
	 */
	private static final void postItemRefresh(VoiceCoachActivity activity, VoiceItem bean, int position, String it) {
		activity.binding.recyclerView.post(() -> refreshItem(bean, activity, position));
	}


	/**
	 * Play state 2 marks the preview as finished, so the row shows as playable again.
	 */
	private static final void refreshItem(VoiceItem bean, VoiceCoachActivity activity, int position) {
		bean.setPlayState(2);
		activity.getAdapter().notifyItemChanged(position);
	}


	/**
	 * After the engine dialog, the next engine initialization speaks the local-data prompt through
	 * showVoiceDataDialog.
	 */
	private final void startVoiceSetup() {
		TtsController.getInstance(this).showEngineDialog(this);
		TtsController.getInstance(this).initCallback = () -> showVoiceDataDialog(VoiceCoachActivity.this);
	}


	private static final void showVoiceDataDialog(VoiceCoachActivity activity) {
		try {

			// The retry action runs startVoiceSetup again, so the engine dialog can reopen after a
			// failed attempt. Any exception is printed and swallowed, which leaves the screen
			// usable.
			TtsController.getInstance(activity).speakWithRetry(activity.getString(R.string.need_local_tts_data), () -> retryVoiceSetup(activity));
			TtsController.getInstance(activity).initCallback = null;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private static final void retryVoiceSetup(VoiceCoachActivity activity) {
		activity.startVoiceSetup();
	}


	// Voice type 0 is the system TTS engine; 1 and 2 are the downloaded voices.
	private final void applyVoiceSetting(int voiceType) {

		// Voice type 0 turns off downloaded-voice playback on the shared ToastHelper player. Type
		// 1 turns it on with TtsAudioCache preloading, and type 2 turns it on without preloading.
		// Any other value changes nothing.
		if (voiceType != 0) {

			if (voiceType != 1) {

				if (voiceType == 2) {
					Logger.log(StringDecoder.decode("", ""));
					ToastDelegate current = ToastHelper.INSTANCE.getImpl();

					// The switch is set only when the shared implementation is a ToastImpl; for
					// any other implementation only the cache flag changes.
					if (current instanceof ToastImpl) {
						ToastDelegate delegate = ToastHelper.INSTANCE.getImpl();
						((ToastImpl) delegate).setDownloadedVoiceEnabled(true);
					}

					TtsAudioCache.instance.setPreloadEnabled(false);
				}

			} else {
				Logger.log(StringDecoder.decode("", ""));
				ToastDelegate current = ToastHelper.INSTANCE.getImpl();

				if (current instanceof ToastImpl) {
					ToastDelegate delegate = ToastHelper.INSTANCE.getImpl();
					((ToastImpl) delegate).setDownloadedVoiceEnabled(true);
				}

				TtsAudioCache.instance.setPreloadEnabled(true);
			}

		} else {
			Logger.log(StringDecoder.decode("", ""));
			ToastDelegate current = ToastHelper.INSTANCE.getImpl();

			if (current instanceof ToastImpl) {
				ToastDelegate delegate = ToastHelper.INSTANCE.getImpl();
				((ToastImpl) delegate).setDownloadedVoiceEnabled(false);
			}

		}
	}


	/**
	 * The matching item gets status 1, and its type is stored and applied. Any other item still at
	 * status 1 drops to 3, while items at status 2 stay there. If no item matches, nothing is
	 * stored and no row stays selected: for example, type 2 with no female row clears the
	 * selection on the system item.
	 */
	private final void selectVoiceType(int type) {

		for (VoiceItem item : items) {
			if (item.getType() == type) {

				item.setStatus(1);

				UserPrefs.setTtsSelectedType(this, type);

				applyVoiceSetting(type);
				Logger.log("VoiceCoachActivity selectVoiceType " + item.getType());
			} else {
				if (item.getStatus() == 1) {
					item.setStatus(3);
				}
			}
		}

	}


	/**
	 * Searches by state, not position: the first item with play state 1 (previewing) is reset to 2
	 * and both players stop. Only the row at the given position is refreshed, and -1 skips that
	 * refresh.
	 */
	private final void stopDownloading(int position) {
		VoiceItem downloadItem = null;

		for (Object element : items) {
			if (((VoiceItem) element).getPlayState() == 1) {
				downloadItem = (VoiceItem) element;
				break;
			}
		}

		if (downloadItem != null) {
			downloadItem.setPlayState(2);

			TtsManager.getInstance().stop(this);

			getVoicePlayer().stop(this);

			if (position != -1) {
				getAdapter().notifyItemChanged(position);
			}
		}
	}

	@Override
	public void setupListeners() {
		ActionBar actionBar = this.getSupportActionBar();

		if (actionBar != null) {

			actionBar.setTitle(R.string.tts_option);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		StatusBarUtils.setStatusBarLightMode(true, this);
	}

	/**
	 * Reads the stored choice once and sets each item's status to 1 if it matches, else 3. The
	 * system item is always added. The female voice (type 2) and the male voice (type 1) are added
	 * only when PermissionChecker.isGranted allows them. Each call appends to items again.
	 */
	public final List<ItemGroup> buildGroups() {

		int selectedVoice = UserPrefs.getTtsSelectedType(this);
		List<ItemGroup> groups = new ArrayList<>();
		GroupHeader header = new GroupHeader();

		String systemLabel = getString(R.string.google_tts_data);

		// Status 1 marks the selected row and 3 an available row; for example, a stored type of 2
		// gives the system item status 3 and the female item status 1.
		int systemSelection = selectedVoice == 0 ? 1 : 3;
		VoiceItem systemItem = new VoiceItem(R.drawable.img_default_tts, systemLabel, systemSelection, 0, true);
		header.setItem(systemItem);
		items.add(systemItem);

		ArrayList<ItemOption> systemOptions = new ArrayList<>();

		String langHeader = getString(R.string.select_tts);
		String engineName = TtsController.getEngineName(this);
		addOption(systemOptions, langHeader, engineName, R.string.select_tts, R.drawable.ic_setting_voice);
		String statusHeader = getString(R.string.download_tts);
		addOption(systemOptions, statusHeader, "", R.string.download_tts, R.drawable.ic_setting_status);

		// Shows the stored language code as a readable language (and country) name.
		String lang = TtsController.getLanguage(this);
		String displayLang;
		// With no stored language, the detail shows the same label as the system engine row.
		if (Intrinsics.areEqual(lang, "")) {
			displayLang = getString(R.string.google_tts_data);
		} else {
			Intrinsics.checkNotNull(lang);
			Collection collection = StringsKt.split((CharSequence) lang, new String[]{StringDecoder.decode("", "")}, false, 0);
			String[] parts = (String[]) collection.toArray(new String[0]);
			Locale currentLocale = getResources().getConfiguration().locale;

			// One part gives just the language name. Two or more parts give "language - country"
			// in the device locale; for example, the parts "en" and "US" on an English device show
			// "English - United States".
			if (parts.length == 1) {
				Locale targetLocale = new Locale(parts[0]);
				displayLang = targetLocale.getDisplayLanguage(currentLocale);
			} else if (parts.length > 1) {
				Locale targetLocale = new Locale(parts[0], parts[1]);
				displayLang = targetLocale.getDisplayLanguage(currentLocale) + " - " + targetLocale.getDisplayCountry(currentLocale);
			} else {
				displayLang = lang;
			}
		}

		String ttsHeader = getString(R.string.tts_name);
		Intrinsics.checkNotNull(displayLang);
		addOption(systemOptions, ttsHeader, displayLang, R.string.tts_name, R.drawable.ic_setting_text);
		String dndHeader = getString(R.string.tts_data);
		addOption(systemOptions, dndHeader, "", R.string.tts_data, R.drawable.ic_setting_dnd);

		String testHeader = getString(R.string.device_tts_setting);
		addOption(systemOptions, testHeader, "", R.string.device_tts_setting, R.drawable.ic_setting_test);
		systemItem.setOptions(systemOptions);

		groups.add(header);
		GroupList downloadedGroup = new GroupList();

		// The second argument picks the voice, false for female and true for male, matching the
		// sixth ModeParams argument in updateAllStates.
		if (PermissionChecker.isGranted(this, false, null, 4, null)) {
			String femaleName = getString(R.string.name_female);
			int femaleSelection = selectedVoice == 2 ? 1 : 3;
			VoiceItem femaleItem = new VoiceItem(R.drawable.ic_voice_female, femaleName, femaleSelection, 2, false, 16, null);
			downloadedGroup.getItems().add(femaleItem);
			items.add(femaleItem);
		}

		if (PermissionChecker.isGranted(this, true, null, 4, null)) {
			String maleName = getString(R.string.name_male);
			int maleSelection = selectedVoice == 1 ? 1 : 3;
			VoiceItem maleItem = new VoiceItem(R.drawable.ic_voice_male, maleName, maleSelection, 1, false, 16, null);
			downloadedGroup.getItems().add(maleItem);
			items.add(maleItem);
		}

		// The downloaded-voice group is left out when it has no rows, so the adapter never
		// receives an empty group.
		if (downloadedGroup.getItems().size() > 0) {
			groups.add(downloadedGroup);
		}

		return groups;
	}

	@Override
	public void onItemSelected(VoiceItem bean, int position) {

		if ( !NetworkUtils.isConnected(this)) {
			Toast.makeText(this, this.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
			return;
		}

		if ( !PermissionChecker.INSTANCE.canDownload(this)) {
			Toast.makeText(this, this.getString(R.string.insufficient_space), Toast.LENGTH_SHORT).show();
			return;
		}

		boolean maleMode = bean.getType() == 1;

		// Status 4 shows the row as downloading until a callback sets it to 3 (success) or back to
		// 2 (failure).
		bean.setStatus(4);

		getAdapter().notifyItemChanged(position);

		ModeParams params = new ModeParams(null, false, false, 0, null, maleMode, null, null, false, 479, null);

		ModeParams normalized = ModeSwitcher.INSTANCE.normalizeParams(params);
		normalized.setTag(StringDecoder.decode("", ""));

		String permMessage = getString(R.string.tts_test_des);

		// The target directory is prepared only when the voice's file is not already ready.
		if ( !PermissionChecker.isFileReady(this, permMessage, normalized.getVoiceName())) {
			String voiceDir = getString(R.string.tts_test_des);

			PermissionChecker.prepareDirectory(this, voiceDir);
		}


		PermissionChecker.download(this, normalized, new DownloadCallback() {
			@Override
			public void onSuccess(String url) {
				View listView = VoiceCoachActivity.this.binding.recyclerView;

				// Download callbacks post their UI work onto the RecyclerView so that the state
				// changes and toasts run on the UI thread.
				listView.post(() -> onDownloadSuccess(bean, VoiceCoachActivity.this, position, url));
			}

			@Override
			public void onError(String url, String error) {

				VoiceCoachActivity.this.binding.recyclerView.post(() -> showDownloadError(VoiceCoachActivity.this, bean, position));
				// Runs before the posted showDownloadError has reset the status, so it can still
				// see the status 4 set at the start of the download.
				VoiceCoachActivity.this.updateEmptyView();

				LogHelper.log(StringDecoder.decode("", ""), "onItemDownload " + url + " Error " + error);
			}

			@Override
			public void onProgress(String url, int progress) {
				// Progress is only passed to the interface default; the row does not show a
				// percentage.
				DownloadCallback.super.onProgress(url, progress);
			}


			private static final void showDownloadError(VoiceCoachActivity activity, VoiceItem bean, int position) {
				Toast.makeText(activity, activity.getString(R.string.failed_to_download), Toast.LENGTH_SHORT).show();

				bean.setStatus(2);

				activity.getAdapter().notifyItemChanged(position);
			}

			private static final void onDownloadSuccess(VoiceItem bean, VoiceCoachActivity activity, int position, String url) {
				// A finished download is left available (3) but not selected; the user still has
				// to select it through onItemEdit.
				bean.setStatus(3);
				bean.setPlayState(2);

				Toast.makeText(activity, activity.getString(R.string.download_successfully), Toast.LENGTH_SHORT).show();
				activity.getAdapter().notifyItemChanged(position);
				activity.updateEmptyView();

				Logger.log("VoiceCoachActivity onItemDownload " + position + " onSuccess url " + url);
			}
		});
	}

	@Override
	public void onItemEdit(VoiceItem bean, int position) {
		selectVoiceType(bean.getType());

		EventLogger.logEvent(this, getScreenName(), "voice_select");
		EventLogger.logEvent(this, getScreenName(), "voice_change");

		getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onItemDelete(VoiceItem bean, int position) {

		if (bean.getPlayState() == 1) {
			stopDownloading(position);
			return;
		}

		stopDownloading(position);

		int voiceType = bean.getType();

		// The system engine row speaks the local-data prompt through TtsController instead of the
		// downloaded-voice player.
		if (voiceType == 0) {
			getAdapter().notifyDataSetChanged();
			EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
			TtsController.getInstance(this).speak(getString(R.string.need_local_tts_data));

			return;
		}

		if (voiceType != 1 && voiceType != 2) {
			return;
		}

		// Play state 1 marks the preview as running; postItemRefresh sets it back to 2 when
		// playback reports back. Preloading is on only for type 1, as in applyVoiceSetting.
		bean.setPlayState(1);
		getAdapter().notifyItemChanged(position);
		getVoicePlayer().setDownloadedVoiceEnabled(true);
		TtsAudioCache.instance.setPreloadEnabled(bean.getType() == 1);

		ToastImpl voicePlayer = getVoicePlayer();
		VoiceCoachActivity next = this;

		String text = getString(R.string.tts_test_des);
		voicePlayer.speak(next, text, true,  it -> postItemRefresh(next, bean, position, it), true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		getVoicePlayer().stop(this);

		for (VoiceItem item : items) {
			if (item.getPlayState() == 1) {
				item.setPlayState(2);
			}
		}

		getAdapter().notifyDataSetChanged();
	}

	@Override
	public void setupData() {
		// Binds from the included toolbar layout view, which must exist in getLayoutId's layout.
		this.binding = RecyclerToolbarBinding.bind(this.findViewById(R.id.toolbar_layout));
		NestedScrollView scrollContainer = this.findViewById(R.id.lin_container);

		if (scrollContainer != null) {
			scrollContainer.post(() -> scrollToTop(scrollContainer));
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.recycler_toolbar_layout;
	}

	@Override
	public String getScreenName() {
		// Used as the event category in every EventLogger call on this screen.
		return StringDecoder.decode("", "");
	}

	@Override
	public void setupViews() {

		try {
			// Looks up a dimension resource by name. getIdentifier returns 0 when it is missing,
			// which gives a top margin of 0, and any lookup error is swallowed with the margin
			// left unchanged.
			int id = getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""));
			int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;

			WorkoutUtils.setTopMargin(toolbar, height);
		} catch (Exception e) {
			e.printStackTrace();
		}


		// Option rows report their action id, which goes to handleItemClick; voice rows report
		// through the VoiceItemListener methods on this activity.
		getAdapter().setItemClickListener(item -> handleItemClick(VoiceCoachActivity.this, (int) item));
		getAdapter().setItemListener(VoiceCoachActivity.this);


		// Without an item animator, the frequent notifyItemChanged calls redraw rows in place
		// without a change animation.
		this.binding.recyclerView.setItemAnimator(null);
		this.binding.recyclerView.setAdapter(this.getAdapter());

		this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

		this.binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);

				// Every row, the first included, gets the same top spacing from this dimension.
				outRect.top = VoiceCoachActivity.this.getResources().getDimensionPixelSize(R.dimen.voice_settings_option_item_ver_space_selected);
			}
		});

		// buildGroups must run before updateAllStates, since it fills items, and both must finish
		// before setItems so the first draw shows the checked states.
		this.groups = buildGroups();

		this.updateAllStates(this.items);

		this.getAdapter().setItems(this.groups);

		PageTracker.track(this);

		ScreenTracker.track(this);

		// Runs last so the title reflects statuses after updateAllStates.
		this.updateEmptyView();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * A null activity is ignored and nothing is started.
		 */
		public final void start(Activity act) {

			if (act != null) {
				Intent intent = new Intent(act, VoiceCoachActivity.class);
				act.startActivity(intent);
			}
		}
	}
}
