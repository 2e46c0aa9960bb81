/*
 * Turns a dictionary modeler into MQL administration commands and runs them, loading the modeler
 * from a .metadata file when the dictionary manager does not already hold it. For each type in the
 * modeler, one command batch is built: an "add attribute" command per attribute, then an "add
 * type" or "add interface" command that derives from the super name and lists those attributes.
 * Each batch is printed and sent through MqlUtil. At the end the modeler is removed from the
 * manager. On any exception it is also removed, the context is aborted and the exception is
 * rethrown.
 */
package com.lanvebex.plmdictionaryProto;

import com.lanvebex.plmdictionary.model.PLMDictionary;
import com.lanvebex.plmdictionary.model.PLMDictionaryAttribute;
import com.lanvebex.plmdictionary.model.PLMDictionaryEnumerator;
import com.lanvebex.plmdictionary.model.PLMDictionaryManager;
import com.lanvebex.plmdictionary.model.PLMDictionaryModeler;
import com.lanvebex.plmdictionary.model.PLMDictionaryType;
import com.lanvebex.plmdictionary.model.PLMDictionaryUtil;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryFactory;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.Iterator;
import java.util.List;

import matrix.db.Context;

public class PLMDictionaryCreateAdminObj {
	public static void putMetadatInDataBase(Context context,
			String metadataFileDir, String metadataName, boolean Force)
			throws Exception {
		PLMDictionaryModeler customizationImpl = null;
		try {
			VPLMRADEDictionaryFactory dixFactory = VPLMRADEDictionaryFactory
					.createInstance();
			PLMDictionary dictionary = (PLMDictionary) dixFactory
					.getDictionary();
			// Read once for all types. When false, every derived super name later gets a prefix:
			// VPLMtyp/ for types and VPLMitf/ for interfaces.
			boolean noNameMappingMode = dictionary.isNoNameMappingMode();

			customizationImpl = PLMDictionaryManager.getDictionary()
					.getModelerImpl(metadataName);
			if (customizationImpl == null) {
				// modeler not loaded yet: read it from the metadata file
				String pathfile = metadataFileDir + PLMDictionaryUtil._fileSep
						+ metadataName + ".metadata";
				System.out.println("Try to load customization from metadata file");
				// The load result is not used directly; the modeler is fetched again by name
				// afterwards.
				dictionary.loadCustomizationFromFile(pathfile);
				customizationImpl = PLMDictionaryManager.getDictionary()
						.getModelerImpl(metadataName);
			} else {
				System.out.println("Metadata already loaded in PLMDictionary");
			}
			List<PLMDictionaryType> AllType = customizationImpl.getTypes();

			Iterator itType = AllType.iterator();
			PLMDictionaryType LoadedType = null;
			while (itType.hasNext()) {
				LoadedType = (PLMDictionaryType) itType.next();
				// ----------------------------------------------------------------------
				// Attributs de l'objet

				List<PLMDictionaryAttribute> attributes = LoadedType
						.getAttributes();
				Iterator<PLMDictionaryAttribute> itAtriLoad = attributes
						.iterator();
				PLMDictionaryAttribute AttriToLOAD = null;
				// A fresh buffer per type, so each MQL call carries only that type's attributes
				// and its own type or interface definition.
				final StringBuffer attrCmd = new StringBuffer();
				while (itAtriLoad.hasNext()) {
					AttriToLOAD = itAtriLoad.next();
					attrCmd.append("add attribute ");
					attrCmd.append(AttriToLOAD.getName());
					attrCmd.append(" type ");

					// si l'attribut est un enumerate on lui associe une range

					if (AttriToLOAD.isEnumeration()) {
						// Enumerated attributes become string attributes with one range clause per
						// enumerator, e.g. enumerators A and B give "type string range = A range =
						// B".
						attrCmd.append("string");
						List enums = AttriToLOAD.getEnumImpl()
								.getEnumerators();
						Iterator<PLMDictionaryEnumerator> itEnum = enums
								.iterator();

						while (itEnum.hasNext()) {
							PLMDictionaryEnumerator enumObj = itEnum.next();
							attrCmd.append(" range = ");
							attrCmd.append(enumObj.getName());
						}
					} else {

						String typeName = AttriToLOAD.getAttributeType();
						// Only "double" is renamed, compared case-insensitively, to the MQL name
						// "real"; any other type name is passed through unchanged.
						if (typeName.equalsIgnoreCase("double"))
							typeName = "real";

						attrCmd.append(typeName);
					}

					attrCmd.append(" default \"");
					attrCmd.append(AttriToLOAD.getDefaultValue());

					// Each attribute command ends with ";" and a newline, so several commands
					// share one MQL string.
					attrCmd.append("\";");
					attrCmd.append("\n");
				}

				// The core types PLMCoreInstance and PLMCoreRepInstance become interfaces; every
				// other core type becomes a type.
				if (!LoadedType.getCoreType().equals("PLMCoreInstance") && !LoadedType.getCoreType()
						.equals("PLMCoreRepInstance")) {
					attrCmd.append("add type ");
				} else {
					attrCmd.append("add interface ");

				}

				attrCmd.append(LoadedType.getName());

				if (!LoadedType.getCoreType().equals("PLMCoreInstance") && !LoadedType.getCoreType()
						.equals("PLMCoreRepInstance")) {
					attrCmd.append(noNameMappingMode ? " derived " : " derived VPLMtyp/");
				} else {

					attrCmd.append(noNameMappingMode ? " derived " : " derived VPLMitf/");
				}

				attrCmd.append(LoadedType.getSuperName());

				attrCmd.append(" abstract false ");

				// Each attribute is repeated as a clause, e.g. attributes a and b give "abstract
				// false attribute a attribute b ;".
				for (PLMDictionaryAttribute attr : LoadedType.getAttributes()) {

					attrCmd.append("attribute ");
					attrCmd.append(attr.getName());
					attrCmd.append(" ");
				}
				attrCmd.append(";\n");

				String MQLMetadataCommand = attrCmd.toString();
				System.out.println(MQLMetadataCommand);

				// The whole batch for one type runs as a single mqlCommand call.
				String strResult = MqlUtil.mqlCommand(context, MQLMetadataCommand,
						true);

				System.out.println(strResult);

			}
			// fermeture du module
			PLMDictionaryManager.getDictionary().deleteCustoModeler(
					customizationImpl);
		} catch (Exception ex) {
			System.out.println(ex);
			PLMDictionaryManager.getDictionary().deleteCustoModeler(customizationImpl);
			context.abort();
			throw ex;
		}
		System.out.println("Fini !");
	}

}
