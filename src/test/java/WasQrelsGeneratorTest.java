/*
 * Runs WasQrelsGenerator with a map path, an output path and an extension, then compares the file
 * it writes: for each object in map order, one relevance line per object of the same class, itself
 * included. A missing map must leave no output file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WasQrelsGeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesOneLinePerPairOfTheSameClass() throws Exception {
		File map = folder.newFile("objects.map");
		Files.write(map.toPath(), Arrays.asList("0=cat/x.v1.ply", "1=dog/y.ply", "2=cat/z.ply"));
		File out = new File(folder.getRoot(), "qrels.txt");
		WasQrelsGenerator.main(new String[] {map.getPath(), out.getPath(), "off"});
		// cat/x.v1.ply becomes cat_x.off: the name is cut at its first dot and prefixed with its
		// class.
		assertEquals(Arrays.asList(
				"cat_x.off 0 cat/cat_x.off 1", "cat_x.off 0 cat/cat_z.off 1",
				"dog_y.off 0 dog/dog_y.off 1",
				"cat_z.off 0 cat/cat_x.off 1", "cat_z.off 0 cat/cat_z.off 1"),
				Files.readAllLines(out.toPath()));
	}

	@Test
	public void missingMapWritesNoOutput() {
		File out = new File(folder.getRoot(), "qrels.txt");
		WasQrelsGenerator.main(new String[] {new File(folder.getRoot(), "none.map").getPath(), out.getPath(), "off"});
		assertFalse(out.exists());
	}
}
