// Build step (run by exec-maven-plugin in the initialize phase, in Java's source-file mode with
// the served jetifier-processor on the class path): rewrites the named pre-AndroidX AARs that
// Maven copied to target/aars in place, so that their classes, layouts and manifests use the
// AndroidX classes the build has instead of the android.support ones it has not.
// Usage: java -cp <jetifier jars> Jetify.java <aar dir> <aar file name>...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File aar = new File(dir, args[i]);
            if (!aar.isFile()) {
                throw new IllegalArgumentException("No AAR to jetify: " + aar);
            }
            mappings.add(new FileMapping(aar, new File(dir, args[i] + ".jetified")));
        }
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // An AAR already rewritten by an earlier build holds no android.support reference and is
        // copied unchanged.
        processor.transform2(mappings, true, false);
        for (FileMapping mapping : mappings) {
            Files.move(mapping.getTo().toPath(), mapping.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
