/*
 * Reads a property file named by the first argument, whose values take the form class/name.ext.
 * For every object, it writes one relevance line to the file named by the second argument for each
 * object of the same class, including the object itself. Names in the output use the extension
 * given as the third argument.
 */
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public class WasQrelsGenerator {

	public static void main(String[] args) {
		
		Properties prop = new Properties();
		try {
			FileInputStream in = new FileInputStream(args[0]);
			prop.load(in);
			in.close();
			int numObjects = prop.entrySet().size();
			ArrayList<String[]> objectsList = new ArrayList<String[]>();
			for (int i = 0; i < numObjects; i++) {
				String object = prop.getProperty(i + "");
				String[] line = object.split("/");
				// Keeps the class and the part of the name before its first dot, dropping the old
				// extension.
				String[] reg = new String[] {line[0], line[1].substring(0, line[1].indexOf("."))};
				objectsList.add(reg);	
			}
			
			BufferedWriter bw = new BufferedWriter(new FileWriter(args[1]));
			String extension = args[2];
			// Every object of the same class is relevant to the query
			for (int i = 0; i < numObjects; i++) {
				String[] query = objectsList.get(i);
				for (String[] obj : objectsList) {
					// Each pair is written as query 0 class/document 1, marking the document as
					// relevant.
					if (obj[0].equals(query[0]))
						bw.write( query[0] + "_" + query[1] + "." + extension +  " 0 " + obj[0] + "/" + query[0] + "_" + obj[1] + "." + extension + " 1\n");
				}
			}
			
			bw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		

		

	}

}
