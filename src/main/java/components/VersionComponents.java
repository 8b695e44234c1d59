/*
 * Creates component specs that each add one VersionEntry to the set that LibraryVersionComponent
 * collects. The version is either a fixed name and version, or a version computed at resolution
 * time from the Android Context the container supplies.
 */
package components;

import android.content.Context;

import elvolor.ComponentDependency;
import elvolor.ComponentResolver;
import elvolor.ComponentSpec;

public class VersionComponents {
    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static ComponentSpec<?> versionComponent(String libraryName, String version) {
        return ComponentSpec.intoSet(VersionEntry.create(libraryName, version), VersionEntry.class);
    }

    public static ComponentSpec<?> androidVersionComponent(String libraryName,
                                                    VersionExtractor<Context> extractor) {
        // Context is a required dependency. The extractor runs only when the factory is invoked,
        // not when the spec is built.
        return ComponentSpec.intoSetBuilder(VersionEntry.class)
                .add(ComponentDependency.required(Context.class))
                .factory(container -> createFromContext(libraryName, extractor, container))
                .build();
    }

    private static VersionEntry createFromContext(
            String libraryName, VersionExtractor extractor, ComponentResolver container) {
        // extractor is raw-typed here, so the resolved Context is passed without a generic check.
        return VersionEntry.create(libraryName, extractor.extract(container.get(Context.class)));
    }
}
