/*
 * Reads the object list from resources/objects.map and draws test queries from it, split into five
 * folds. Object indices are grouped by the class name before the first slash. A fixed-seed random
 * draw then picks distinct objects from each class, so reruns give the same folds. Each class's
 * picks are cut into five equal consecutive slices, and group i takes slice i of every class. The
 * resulting sorted indices are written to resources/group0.in through group4.in, each starting
 * with its query count.
 */
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

public class QueryFoldsGenerator {
	
	public static void main(String[] args) {
		

		// Keeps each class's indices in ascending order, since the loop visits keys 0 to n-1 in
		// turn.
		HashMap<String, ArrayList<Integer>> classesObjects = new HashMap<String, ArrayList<Integer>>();
		try {
			Properties prop = new Properties();
			FileInputStream in = new FileInputStream("resources/objects.map");
			prop.load(in);
			in.close();
			int numObjects = prop.entrySet().size();
			for (int i = 0; i < numObjects; i++) {
				String object = prop.getProperty(i + "");
				String className = object.split("/")[0];
				if (classesObjects.containsKey(className)) {
					classesObjects.get(className).add(i);
				}
				else {
					ArrayList<Integer> objectList = new ArrayList<Integer>();
					objectList.add(i);
					classesObjects.put(className, objectList);
				}
			}
			float queryFactor = 0.1f;
			int numberOfGroups = 5;
			HashMap<String, ArrayList<Integer>> selectedQueries = new HashMap<String, ArrayList<Integer>>();
			Set<String> keys = classesObjects.keySet();
			Random rand = new Random(3597L);
			int numberOfQueriesPerGroup = 0;
			for (String key:keys) {
				ArrayList<Integer> objectList = classesObjects.get(key);
				int classSize = objectList.size();
				// Truncation happens before the multiplication, so the count is always a multiple
				// of numberOfGroups; for example, size 23 gives (int)2.3 = 2, times 5 = 10
				// queries, while size 9 gives 0.
				int classNumberOfQueries = ((int)(classSize * queryFactor)) * numberOfGroups;
				ArrayList<Integer> classQueriesList = new ArrayList<Integer>();
				// Draw distinct random objects of this class as queries
				for (int i = 0; i < classNumberOfQueries; i++) {
					int queryNumber;
					// The draw repeats until it gets an index not yet picked, which can end
					// because at most half the class is ever requested.
					do {
						int index = (int)(rand.nextFloat() * classSize);
						queryNumber = objectList.get(index);
				
					} while (classQueriesList.contains(queryNumber));
					classQueriesList.add(queryNumber);
				}
				selectedQueries.put(key, classQueriesList);
				// The header count sums each class's per-group share, which matches what every
				// group file then lists.
				numberOfQueriesPerGroup += classQueriesList.size() / numberOfGroups;
			}
		
		
			
			for (int i = 0; i < numberOfGroups; i++) {
				BufferedWriter bw = new BufferedWriter(new FileWriter("resources/group" + i + ".in"));
				bw.write(numberOfQueriesPerGroup + "");
				ArrayList<Integer> queries = new ArrayList<Integer>();
				for (String key:keys) {
					ArrayList<Integer> classQueriesList = selectedQueries.get(key);
					int numberOfClassGroupQueries = classQueriesList.size() / numberOfGroups;
					for (int j = 0; j < numberOfClassGroupQueries; j++) {
						// Group i takes positions i*k to i*k+k-1 of the class list, so no query
						// appears in two groups.
						int query = classQueriesList.get(i * numberOfClassGroupQueries + j);
						queries.add(query);
					}
				}
				Collections.sort(queries);

				for (int j = 0; j < queries.size(); j++) {
					bw.write("\n" + queries.get(j));
				}
					
		
				bw.close();
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	

}
