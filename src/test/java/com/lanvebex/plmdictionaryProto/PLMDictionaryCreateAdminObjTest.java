/*
 * Imports a small modeler into the stub schema and checks the result. create writes Custo.metadata
 * and a db.mql seed into a temporary folder, points matrix.db at the seed, connects and calls
 * putMetadatInDataBase. One test captures stdout and reads the created types back. The other seeds
 * a clashing attribute and expects a MatrixException with no types left.
 */
package com.lanvebex.plmdictionaryProto;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import matrix.db.BusinessType;
import matrix.db.BusinessTypeList;
import matrix.db.Context;
import matrix.util.MatrixException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PLMDictionaryCreateAdminObjTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Context context = new Context("");

	void create(String database) throws Exception {
		Files.write(new File(folder.getRoot(), "Custo.metadata").toPath(), ("<Modeler Name=\"Custo\"><Type Name=\"Part\" SuperName=\"DOCUMENTS\">"
				+ "<Attribute Name=\"Weight\" Type=\"Double\"/><Attribute Name=\"Size\" Type=\"String\"><Enumerator Name=\"S\"/></Attribute></Type>"
				+ "<Type Name=\"PartUse\" SuperName=\"PLMCoreInstance\"/><Type Name=\"Bolt\" SuperName=\"Part\"><Attribute Name=\"Thread\" Type=\"String\"/></Type></Modeler>").getBytes());
		// connect reads the file named by matrix.db, so this property must be set before it.
		System.setProperty("matrix.db", Files.write(new File(folder.getRoot(), "db.mql").toPath(), database.getBytes()).toString());
		context.connect();
		PLMDictionaryCreateAdminObj.putMetadatInDataBase(context, folder.getRoot().getPath(), "Custo", false);
	}

	@Test
	public void createsAttributesTypesAndInterfaces() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			create("");
		} finally {
			// Restored in finally so that a failing import cannot leave output captured.
			System.setOut(stdout);
		}
		assertTrue(out.toString().contains("add interface PartUse derived VPLMitf/PLMCoreInstance"));
		BusinessTypeList types = BusinessType.getBusinessTypes(context);
		// The stub lowercases the MQL type keyword, so Weight, a Double, must arrive as real.
		assertEquals("real", types.find("Part").getAttributeTypes(context).get(0).getDataType(context));
		assertEquals("Thread", types.find("Bolt").getAttributeTypes(context).get(0).getName());
	}

	@Test
	public void abortsWhenTheDatabaseRefusesACommand() throws Exception {
		try {
			create("add attribute Thread;");
			// fail() throws AssertionError, which the catch below does not take.
			fail();
		} catch (MatrixException e) {
			// db.mql defines no types, so any type the import added must have been undone.
			assertTrue(BusinessType.getBusinessTypes(context).isEmpty());
		}
	}
}
