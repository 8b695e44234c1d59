/*
 * Shows the attached photo thumbnails in a RecyclerView, plus one trailing add tile while there
 * are fewer than maxCount photos. The adapter reads the Uri list it was built with on every count
 * and bind, and setPhotos refills that same list and redraws everything. Thumbnails load through
 * the supplied FeedbackHelper. Taps on a photo, its delete icon or the add tile go to the
 * PhotoListener with the bound position, and the adapter itself changes the list only in
 * setPhotos.
 */
package feedback.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.alpha.feedbacklib.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Callbacks for the three tap targets. Positions are indexes into the photo list as it was
     * when the tile was bound.
     */
    public interface PhotoListener {
        void onPhotoClick(int position);

        void onPhotoDelete(int position);

        void onAddClick();
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up with findViewById on first access and then cached for the life of
         * the holder.
         */
        private final Lazy<MaterialCardView> cardView$delegate;
        private final Lazy<ImageView> photoView$delegate;
        private final Lazy<ImageView> deleteView$delegate;

        public final ImageView getPhotoView() {
            return this.photoView$delegate.getValue();
        }

        public final ImageView getDeleteView() {
            return this.deleteView$delegate.getValue();
        }

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.cardView$delegate = LazyKt.lazy(() -> findCardView(itemView));
            this.photoView$delegate = LazyKt.lazy(() -> findPhotoView(itemView));
            this.deleteView$delegate = LazyKt.lazy(() -> findDeleteView(itemView));
        }

        private static final MaterialCardView findCardView(View view) {
            return (MaterialCardView) view.findViewById(R.id.photo_cv);
        }

        private static final ImageView findPhotoView(View view) {
            return (ImageView) view.findViewById(R.id.photo_iv);
        }

        private static final ImageView findDeleteView(View view) {
            return (ImageView) view.findViewById(R.id.delete_img);
        }
    }

    private final Context context;
    private final boolean darkMode;
    private final boolean rtl;
    private final ArrayList<Uri> photoUris;
    /**
     * Upper bound on photos. Once the list reaches it, the add tile is no longer counted.
     */
    private final int maxCount;
    private final FeedbackHelper pageConfigAdapter;
    private final PhotoListener listener;

    public PhotoAdapter(Context context,boolean darkMode,boolean isRtl,ArrayList<Uri> uris, int maxCount, FeedbackHelper feedbackPageConfigAdapter, PhotoListener listener) {
        this.context = context;
        this.darkMode = darkMode;
        this.rtl = isRtl;
        this.photoUris = uris;
        this.maxCount = maxCount;
        this.pageConfigAdapter = feedbackPageConfigAdapter;
        this.listener = listener;
    }

    private static final void notifyPhotoClick(PhotoAdapter photoAdapter, int i, View view) {
        photoAdapter.listener.onPhotoClick(i);
    }

    private static final void notifyPhotoDelete(PhotoAdapter photoAdapter, int i, View view) {
        photoAdapter.listener.onPhotoDelete(i);
    }

    private static final void notifyAddClick(PhotoAdapter photoAdapter, View view) {
        photoAdapter.listener.onAddClick();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RTL item layout is picked from a final flag, so every holder this adapter creates
        // uses the same layout variant.
        View itemView = LayoutInflater.from(this.context).inflate(rtl ?
                R.layout.fb_item_photo_rtl : R.layout.fb_item_photo, parent, false);
        // Throws a NullPointerException right away if inflation gave no view.
        Intrinsics.checkNotNull(itemView);
        return new PhotoViewHolder(itemView);
    }

    public final void setPhotos(ArrayList<Uri> uris) {
        // Refills the same list object the adapter was built with, so any other holder of that
        // reference sees the new photos too.
        this.photoUris.clear();
        this.photoUris.addAll(uris);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the limit. With maxCount 6, three photos give
        // four items and six photos give six.
        return this.photoUris.size() < this.maxCount ? this.photoUris.size() + 1 : this.photoUris.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // A position past the last photo can only be the add tile, because getItemCount adds at
        // most one extra slot.
        if (position >= this.photoUris.size()) {
            // Hidden here because a recycled holder may still show the delete icon from a photo it
            // showed before.
            holder.getDeleteView().setVisibility(View.GONE);
            ImageView photoView = holder.getPhotoView();
            photoView.setImageResource(darkMode ? R.drawable.fb_ic_feedback_addpic_dark : R.drawable.fb_ic_feedback_addpic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PhotoAdapter.notifyAddClick(PhotoAdapter.this, view);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // position is the value captured at bind time, and it stays that way until the
                    // holder is bound again.
                    PhotoAdapter.notifyPhotoClick(PhotoAdapter.this, position, view);
                }
            });
            FeedbackHelper feedbackHelper = pageConfigAdapter;
            Context context = this.context;
            Uri uri = photoUris.get(position);
            // The helper decides how the thumbnail loads. Its default loads the image through
            // Glide and shows its own error drawable.
            feedbackHelper.loadThumbnail(context,uri,R.drawable.fb_ic_feedback_adderror,holder.getPhotoView());
            holder.getDeleteView().setVisibility(View.VISIBLE);
            holder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PhotoAdapter.notifyPhotoDelete(PhotoAdapter.this, position, view);
                }
            });
        }
    }

}
