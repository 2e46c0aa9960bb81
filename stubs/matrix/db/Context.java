// Stand-in for the ENOVIA server session and its schema database, read from -Dmatrix.db.
package matrix.db;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import matrix.util.MatrixException;

public class Context {
	Map<String, AttributeType> attributes;
	Map<String, BusinessType> types;
	List<RelationshipType> relationships;

	public Context(String url) {
	}

	/**
	 * This stub ignores the URL, user, password and application, which ENOVIA's Context uses to
	 * log in.
	 */
	public void setUser(String user) {
	}

	public void setPassword(String password) {
	}

	public void setApplication(String application) {
	}

	public void connect() throws MatrixException {
		attributes = new LinkedHashMap<>();
		types = new LinkedHashMap<>();
		relationships = new ArrayList<>();
		File file = new File(System.getProperty("matrix.db", "matrix.mql"));
		try {
			if (file.exists())
				runMql(new String(Files.readAllBytes(file.toPath())));
		} catch (java.io.IOException e) {
			throw new MatrixException(e.toString());
		}
	}

	/**
	 * Empty here, while ENOVIA's start(true) opens an update transaction, so runMql changes apply
	 * at once.
	 */
	public void start(boolean update) {
	}

	/**
	 * ENOVIA rolls back the open transaction, but this stub reconnects, dropping all changes since
	 * connect.
	 */
	public void abort() throws MatrixException {
		connect();
	}

	public void runMql(String mql) throws MatrixException {
		for (String command : mql.split(";")) {
			String[] words = command.trim().split("\\s+(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
			try {
				if (words[0].isEmpty())
					continue;
				String verb = words[0] + " " + words[1];
				if (verb.equals("add relationship") && words.length == 3)
					relationships.add(new RelationshipType(words[2]));
				else if (verb.equals("add attribute"))
					addAttribute(words);
				else if (verb.equals("add type") || verb.equals("add interface"))
					addType(verb.equals("add type") ? types : new HashMap<>(), words);
				else
					throw new IllegalArgumentException();
			} catch (RuntimeException e) {
				throw new MatrixException("Error in MQL command: " + command.trim());
			}
		}
	}

	void addAttribute(String[] words) {
		if (attributes.containsKey(words[2]))
			throw new IllegalArgumentException();
		AttributeType attribute = new AttributeType(words[2]);
		for (int i = 3; i < words.length; i++) {
			if (words[i].equals("type"))
				attribute.dataType = words[++i].toLowerCase();
			else if (words[i].equals("range") && words[i + 1].equals("="))
				i += 2;
			else if (words[i].equals("default"))
				attribute.defaultValue = words[++i].replace("\"", "");
			else if (words[i].equals("maxlength"))
				attribute.maxLength = Integer.parseInt(words[++i]);
			else
				throw new IllegalArgumentException();
		}
		attributes.put(words[2], attribute);
	}

	void addType(Map<String, BusinessType> map, String[] words) {
		if (map.containsKey(words[2]))
			throw new IllegalArgumentException();
		BusinessType type = new BusinessType(words[2]);
		for (int i = 3; i < words.length; i += 2) {
			if (words[i].equals("derived"))
				type.parent = words[i + 1];
			else if (words[i].equals("abstract"))
				type.isAbstract = Boolean.parseBoolean(words[i + 1]);
			else if (words[i].equals("attribute") && attributes.containsKey(words[i + 1]))
				type.attributes.add(attributes.get(words[i + 1]));
			else
				throw new IllegalArgumentException();
		}
		map.put(words[2], type);
	}
}
