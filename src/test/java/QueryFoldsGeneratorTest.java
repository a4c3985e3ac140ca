/*
 * Checks QueryFoldsGenerator run with no arguments: it is expected to read resources/objects.map
 * and write group0.in to group4.in there, each a count line then sorted ids that no other fold
 * repeats. The second test expects no fold when the map is absent, and clean() empties resources
 * before each test so one test's files can't pass the other.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class QueryFoldsGeneratorTest {

	// Surefire runs the tests in target/test-work, never in the checkout's own resources/
	private final File resources = new File("resources");

	@Before
	public void clean() {
		// Created first because listFiles returns null for a missing directory.
		resources.mkdirs();
		for (File file : resources.listFiles())
			file.delete();
	}

	@Test
	public void writesFiveDisjointSortedFolds() throws Exception {
		// ids 0..24 are class a (25 objects), 25..36 class b (12), 37..41 class c (5)
		FileWriter map = new FileWriter(new File(resources, "objects.map"));
		for (int i = 0; i < 42; i++)
			map.write(i + "=" + (i < 25 ? "a" : i < 37 ? "b" : "c") + "/o" + i + ".off\n");
		map.close();
		QueryFoldsGenerator.main(new String[0]);
		Set<Integer> seen = new HashSet<Integer>();
		for (int g = 0; g < 5; g++) {
			List<String> lines = Files.readAllLines(new File(resources, "group" + g + ".in").toPath());
			assertEquals(3, Integer.parseInt(lines.get(0)));
			assertEquals(3, lines.size() - 1);
			int fromA = 0, fromB = 0, previous = -1;
			for (String line : lines.subList(1, lines.size())) {
				int id = Integer.parseInt(line);
				assertTrue("sorted", id > previous);
				assertTrue("disjoint", seen.add(id));
				previous = id;
				if (id < 25) fromA++;
				else if (id < 37) fromB++;
				else fail("class under 10 objects gave query " + id);
			}
			// Five folds of 2 from a and 1 from b use 10 of a's 25 and 5 of b's 12, while c, with
			// only 5 objects, gives none.
			assertEquals(2, fromA);
			assertEquals(1, fromB);
		}
	}

	@Test
	public void missingMapWritesNoFold() {
		QueryFoldsGenerator.main(new String[0]);
		assertFalse(new File(resources, "group0.in").exists());
	}
}
