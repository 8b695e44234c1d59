/*
 * Builds a space-separated name/version string from every VersionEntry registered in the component
 * container, once at construction. Each getInfo call then appends whatever entries VersionRegistry
 * currently holds. The spec declares the set dependency and uses create as its factory, which
 * pairs the container's entries with the registry singleton.
 */
package components;

import java.util.Iterator;
import java.util.Set;

import elvolor.ComponentDependency;
import elvolor.ComponentResolver;
import elvolor.ComponentSpec;

/**
 * 汇总各个库版本信息的组件
 */
public class LibraryVersionComponent implements VersionInfoProvider {
    public static ComponentSpec<VersionInfoProvider> component() {
        return ComponentSpec.builder(VersionInfoProvider.class)
                .add(ComponentDependency.setOf(VersionEntry.class))
                .factory(LibraryVersionComponent::create)
                .build();
    }

    private final String versions;

    private final VersionRegistry source;

    private static VersionInfoProvider create(ComponentResolver container) {
        return new LibraryVersionComponent(container.getAll(VersionEntry.class), VersionRegistry.getInstance());
    }

    LibraryVersionComponent(Set<VersionEntry> versions, VersionRegistry dataSource) {
        this.versions = toVersionString(versions);
        this.source = dataSource;
    }

    /**
     * Example: entries a/1 and b/2 give "a/1 b/2", with no trailing space. An empty set gives an
     * empty string. Order follows the set's iterator.
     */
    private static String toVersionString(Set<VersionEntry> versions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<VersionEntry> iterator = versions.iterator(); iterator.hasNext(); ) {
            VersionEntry version = iterator.next();
            builder.append(version.getName())
                    .append('/')
                    .append(version.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    /**
     * @return 以空格分隔的 "名称/版本" 字符串
     */
    @Override
    public String getInfo() {
        // Registry entries are read fresh on every call rather than cached at construction.
        Set<VersionEntry> internalVersions = source.getVersions();
        // With no registry entries, only the container string is returned, so no separator is
        // appended.
        if (internalVersions.isEmpty()) {
            return versions;
        } else {
            return versions + " " + toVersionString(internalVersions);
        }
    }
}
