/*
 * Runs PLMDictionaryGetCBPModelerFromdataBase.main with a schema chosen through matrix.db and
 * returns the Document.metadata it writes into the temporary folder.
 */
package com.lanvebex.plmdictionaryProto;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PLMDictionaryGetCBPModelerFromdataBaseTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String export(String database) throws Exception {
		System.setProperty("matrix.db", database);
		PLMDictionaryGetCBPModelerFromdataBase.main(new String[] { folder.getRoot().getPath() });
		return new String(Files.readAllBytes(new File(folder.getRoot(), "Document.metadata").toPath()));
	}

	@Test
	public void exportsDocumentsWithChildTypesAndTheirOwnAttributes() throws Exception {
		// The expected text ends at </Modeler>, so DOCUMENTS, Drawing and Sheet must be the last
		// types written, in this order, each with only its own attributes.
		assertTrue(export("stubs/documents.mql").contains("<Type Abstract=\"Yes\" Name=\"DOCUMENTS\" SuperName=\"BusinessType\">"
				+ "<Attribute DefaultValue=\"\" MaxLength=\"40\" Name=\"Title\" Protection=\"External\" Type=\"String\"/>"
				+ "<Attribute DefaultValue=\"1\" Name=\"Copies\" Protection=\"External\" Type=\"Integer\"/></Type>"
				+ "<Type Abstract=\"No\" Name=\"Drawing\" SuperName=\"DOCUMENTS\">"
				+ "<Attribute DefaultValue=\"\" Name=\"Released\" Protection=\"External\" Type=\"Date\"/></Type>"
				+ "<Type Abstract=\"No\" Name=\"Sheet\" SuperName=\"Drawing\"/></Modeler>"));
		// empty.mql is never written, so the stub connect loads no schema and the modeler element
		// has no children.
		assertTrue(export(folder.getRoot() + "/empty.mql").contains("<Modeler CustomerExposition=\"Programmer\" Name=\"Document\"/>"));
	}
}
