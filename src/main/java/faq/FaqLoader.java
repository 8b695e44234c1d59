/*
 * Builds the displayed FAQ groups on a background thread. It resolves an asset path from the
 * configured base path and the device locale, then parses that XML into a map from string names to
 * text. It walks the configured groups and items, replacing keys with translated text through the
 * configured text handler or with app resource strings. The result or a failure goes to the
 * callback from the worker thread, so UI work in the callback has to be moved to the main thread.
 */
package faq;

import android.content.Context;

import com.cylalor.faqlib.vo.FAQGroup;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import oe.AssetTextReader;
import faq.FaqEnvironment;
import zh.FaqItem;

/**
 * Loads FAQ data from XML strings with localization support.
 */
public class FaqLoader {

    public interface LoadCallback {
        void onFailure();
        void onLoaded(List<FAQGroup> groups);
    }

    /**
     * A null context fails at once on the calling thread; a null callback is allowed, and the
     * result is then discarded.
     */
    public static void load(final Context context, final LoadCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a text handler nothing can be unescaped or split, so the load falls
                    // through to onFailure.
                    if (context != null && FaqEnvironment.getConfig().getStringHandler() != null) {
                        boolean isRtlLayout = LocaleHelper.isRtlLanguage(context);
                        Map<String, String> translations = new HashMap<>();
                        DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                        // A base path of faq and resolved locale de give faq/de, or
                        // faq/de_strings.xml for split assets; the footer is loaded before parsing
                        // so formatEntry can substitute it later.
                        String assetPath = FaqEnvironment.getConfig().getBasePath() + "/" + LocaleHelper.getInstance().getLocale(context);

                        // Load footer
                        FaqEnvironment.getConfig().getStringHandler().loadFooter(context);

                        Document doc;
                        if (FaqEnvironment.getConfig().isSingleFile()) {
                            String content = AssetTextReader.read(context.getAssets(), assetPath);
                            // The single-file branch reads the asset as text first and reparses
                            // its bytes, while the other branch parses the asset stream directly.
                            doc = docBuilder.parse(new ByteArrayInputStream(content.getBytes()));
                        } else {
                            doc = docBuilder.parse(context.getAssets().open(assetPath + "_strings.xml"));
                        }

                        // Parse string resources
                        NodeList resources = doc.getElementsByTagName("resources");
                        // Every resources element is merged into one map; a repeated name keeps
                        // the last value seen, and non-element children such as whitespace text
                        // are ignored.
                        for (int i = 0; i < resources.getLength(); i++) {
                            NodeList children = resources.item(i).getChildNodes();
                            for (int j = 0; j < children.getLength(); j++) {
                                Node node = children.item(j);
                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    // A child element without a name attribute makes getNamedItem
                                    // return null and throws here, which ends the whole load in
                                    // onFailure.
                                    String stringName = node.getAttributes().getNamedItem("name").getNodeValue();
                                    String stringValue = node.getTextContent();
                                    translations.put(stringName, stringValue);
                                }
                            }
                        }

                        List<FAQGroup> loadedGroups = new ArrayList<>();

                        // Groups keep their configured order; null groups and groups whose title
                        // or description key is missing from the parsed strings are dropped whole.
                        for (FAQGroup group : FaqEnvironment.getConfig().getGroups()) {
                            // Check if group should be included
                            if (group == null) {
                                continue;
                            }

                            if (!translations.containsKey(group.getDescriptionKey())) {
                                continue;
                            }

                            String groupDescription = translations.get(group.getDescriptionKey());
                            if (!translations.containsKey(group.getTitleKey())) {
                                continue;
                            }

                            String groupTitle = translations.get(group.getTitleKey());
                            List<FaqItem> processedItems = new ArrayList<>();

                            for (FaqItem item : group.getItems()) {
                                if (item == null) {
                                    continue;
                                }

                                // Items without a title resource take their text from the parsed strings
                                if (item.getTitleResId() == 0) {
                                    // An item whose key is missing, or whose text does not split
                                    // into exactly two parts, is dropped without reporting a
                                    // failure.
                                    if (translations.containsKey(item.getKey())) {
                                        String rawText = translations.get(item.getKey());
                                        String unescaped = FaqEnvironment.getConfig().getStringHandler().unescape(context, item.getKey(), rawText);
                                        // Quotes are unescaped before splitting, and formatEntry
                                        // runs only on a validated pair, so parts[1] always exists
                                        // there.
                                        String[] parts = FaqEnvironment.getConfig().getStringHandler().splitParts(unescaped);

                                        if (FaqEnvironment.getConfig().getStringHandler().isValidParts(parts)) {
                                            String[] formatted = FaqEnvironment.getConfig().getStringHandler().formatEntry(parts);
                                            FaqItem newItem = new FaqItem(item.getKey(), item.getTag())
                                                    .withText(isRtlLayout, formatted[0], formatted[1]);
                                            processedItems.add(newItem);
                                        }
                                    }
                                    // Skips the resource branch below, which would otherwise look
                                    // up resource id 0.
                                    continue;
                                }

                                // Items with resource ids read their text from the app's resources
                                try {
                                    // Resource strings bypass the text handler, so they are not
                                    // unescaped, split or given the footer; a content id of 0
                                    // leaves an empty body.
                                    String title = context.getResources().getString(item.getTitleResId());
                                    String description = "";
                                    if (item.getContentResId() != 0) {
                                        description = context.getResources().getString(item.getContentResId());
                                    }

                                    FaqItem newItem = new FaqItem(item.getKey(), item.getTag())
                                            .withText(isRtlLayout, title, description);
                                    processedItems.add(newItem);
                                } catch (Exception ex) {
                                    // A failed resource lookup drops only this item and the load
                                    // goes on.
                                    ex.printStackTrace();
                                }
                            }

                            // Group title and description are unescaped but not split or
                            // formatted, and the rebuilt group keeps the original title key.
                            FAQGroup newGroup = new FAQGroup(group.getId(),
                                    FaqEnvironment.getConfig().getStringHandler().unescape(context, group.getTitleKey(), groupTitle),
                                    FaqEnvironment.getConfig().getStringHandler().unescape(context, group.getDescriptionKey(), groupDescription),
                                    group.getTitleKey(),
                                    processedItems);
                            loadedGroups.add(newGroup);
                        }

                        // An empty list still arrives through onLoaded, for example when no
                        // configured group matched the parsed keys.
                        if (callback != null) {
                            callback.onLoaded(loadedGroups);
                        }
                        return;
                    }

                    if (callback != null) {
                        callback.onFailure();
                    }
                } catch (ParserConfigurationException ex) {
                    // Parser setup, XML, I/O and any other failure are each logged and reported
                    // the same way through onFailure.
                    ex.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                } catch (SAXException ex) {
                    ex.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
        thread.start();
    }
}
