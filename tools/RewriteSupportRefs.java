/*
 * Walks each folder named in the arguments, reads every .class file with ASM, passes it through a
 * ClassRemapper that uses the Remapper below, and writes the result back over the same file. The
 * Remapper takes the first NAMES row that matches, so exact-class rows must stay ahead of any
 * prefix row that would also match them.
 */
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites old support-library names to their androidx names in every .class under the given folders
 *  (refresh-layout-kernel 2.x is compiled against the support library). Run by tools/aapt.sh with ASM on the class path. */
public class RewriteSupportRefs {
    /**
     * The ViewPager row maps android/support/v4/view/ViewPager to
     * androidx/viewpager/widget/ViewPager; if the android/support/v4/view/ prefix row came first,
     * it would give androidx/core/view/ViewPager instead.
     */
    static final String[][] NAMES = { // exact classes first, then package prefixes
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/", "androidx/core/view/"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override public String map(String name) {
                // This parses as prefix ? startsWith : (equals || startsWith with $), so an exact
                // row also renames nested classes: android/support/v7/widget/RecyclerView$Adapter
                // keeps its $Adapter tail and becomes
                // androidx/recyclerview/widget/RecyclerView$Adapter.
                for (String[] n : NAMES)
                    if (n[0].endsWith("/") ? name.startsWith(n[0]) : name.equals(n[0]) || name.startsWith(n[0] + "$"))
                        return n[1] + name.substring(n[0].length());
                return name;
            }
        };
        for (String dir : args) {
            List<Path> files;
            // The paths are collected and the walk stream is closed before any file is rewritten.
            try (var s = Files.walk(Paths.get(dir))) { files = s.filter(p -> p.toString().endsWith(".class")).toList(); }
            for (Path p : files) {
                ClassWriter w = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(w, remapper), 0);
                Files.write(p, w.toByteArray());
            }
        }
    }
}
