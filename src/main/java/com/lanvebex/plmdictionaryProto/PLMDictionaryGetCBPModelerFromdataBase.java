/*
 * Connects to a server, starts a transaction and builds an in-memory dictionary modeler that
 * mirrors the DOCUMENTS business type. The root type gets all its attributes; each descendant type
 * is then added recursively with only the attributes its parent type does not already carry. The
 * modeler is written as XML into the directory given as the first argument, and the transaction is
 * then aborted rather than committed. mapAttributeType converts data type names, findChild walks
 * the children, and IsAttributeInherited checks a name against the parent type already held in the
 * modeler. Parent names and relationship type names are only printed.
 */
package com.lanvebex.plmdictionaryProto;

import com.lanvebex.plmdictionary.model.PLMDictionary;
import com.lanvebex.plmdictionary.model.PLMDictionaryAttribute;
import com.lanvebex.plmdictionary.model.PLMDictionaryManager;
import com.lanvebex.plmdictionary.model.PLMDictionaryModeler;
import com.lanvebex.plmdictionary.model.PLMDictionaryType;

import java.util.Iterator;

import matrix.db.AttributeType;
import matrix.db.BusinessType;
import matrix.db.Context;
import matrix.db.RelationshipType;
import matrix.util.MatrixException;

public class PLMDictionaryGetCBPModelerFromdataBase {

	
	public static void main(String[] args) {

		String outputDir = args.length > 0 ? args[0] : "";
		// A missing or empty first argument ends the program before any connection is made.
		if (outputDir.length() == 0) {
			System.out.println("Missing Output Directory");
			System.exit(134);
		}
		
		System.out.println("Try to initialize Dictionary");
		Context ctx = null;

		try {
			String urlString="http://plmserver.example:8091/ematrix";
			String userName="creator";
			String userPassword="";
			ctx = new Context(urlString);
			ctx.setUser(userName);
			ctx.setPassword(userPassword);
			System.out.println("Connection to " + urlString + " as " + userName);
			ctx.connect();
			ctx.setApplication("VPLM");
			
			System.out.println("Connected.");

			System.out.println("Starting transaction...");
			// The transaction opened here is ended by the abort after the XML dump; nothing in it
			// is committed.
			ctx.start(true);
		
			try {
				PLMDictionary plmDictionnary = PLMDictionaryManager.getDynamicDictionary(ctx);
				// Every type created below attaches to this modeler and is written out with it by
				// dumpXMLFile.
				PLMDictionaryModeler modeler = new PLMDictionaryModeler(plmDictionnary, "Document", "", "Top", "ERCoreModeler", "");

				modeler.setCustomerExposition("Programmer");

				BusinessType business = BusinessType.getBusinessTypes(ctx).find("DOCUMENTS");


				// When the type is not found, only a message is printed, and the modeler is still
				// dumped with no types.
				if (business != null) {
					PLMDictionaryType  dicoBusinessType = new	PLMDictionaryType(plmDictionnary, modeler,"DOCUMENTS","") ;
					dicoBusinessType.setSuperTypeName("BusinessType");
					// The dictionary stores abstractness as the strings "Yes" or "No".
					if (business.isAbstract(ctx)) dicoBusinessType.setAbstract("Yes");
					else                           dicoBusinessType.setAbstract("No");	

					Iterator iterParents= business.getParents(ctx).iterator();
					while (iterParents.hasNext()) {
						String parentName = (String) iterParents.next();	
						System.out.println(parentName);
					}

					Iterator iterAttributeTypeList= business.getAttributeTypes(ctx).iterator();
					while (iterAttributeTypeList.hasNext()) {
						AttributeType att = (AttributeType) iterAttributeTypeList.next();
						PLMDictionaryAttribute  dicoAttribut = new PLMDictionaryAttribute(plmDictionnary,dicoBusinessType, att.getName(),"");
						dicoAttribut.setAttributeType(mapAttributeType(att.getDataType(ctx)));
						dicoAttribut.setDefaultValue(att.getDefaultValue(ctx));
						dicoAttribut.setProtection("External");	
						int max = att.getMaxLength();
						// A maximum length of 0 is treated as unset and is not copied.
						if (max !=0){
							dicoAttribut.setMaxLength(Integer.toString(max));
						}

					}

					// This must run after the root's attributes are added, because
					// IsAttributeInherited checks children against the parent type as it already
					// exists in the modeler.
					findChild(business,ctx,plmDictionnary,modeler,dicoBusinessType);

					Iterator iterRelationshipType = RelationshipType.getRelationshipTypes(ctx).iterator();
					while (iterRelationshipType .hasNext()) {
						RelationshipType relation = (RelationshipType) iterRelationshipType.next();
						System.out.println(relation.getName());
					}
				} else {
					System.out.println("CDM_DOCUMENTS non trouv\u00e9");
				}
				// sauvegarde l'objet en fichier
				modeler.dumpXMLFile(outputDir, true, false);

			} catch (Exception ex) {
				System.out.println(ex);
			}
			System.out.println("Fini !");
			ctx.abort();
		} catch (MatrixException exc) {
			// print the Matrix Server Error Message
			exc.printStackTrace();
		} 

	}

	/**
	 * Maps database data type names to dictionary names, e.g. "real" gives "Double". Any other
	 * name prints a marker and returns an empty string.
	 */
	static String mapAttributeType( String dataType ) {
		if ( dataType.equals( "string" ) )
			return "String";

		if ( dataType.equals( "timestamp" ) )
			return "Date";

		if ( dataType.equals( "integer" ) )
			return "Integer";

		if ( dataType.equals( "real" ) )
			return "Double";

		if ( dataType.equals( "boolean" ) )
			return "Boolean";

		System.out.println("#####");
		return "";
	}

	/**  
	 * Recursively adds the child types of a business type to the modeler,
	 * with the attributes they do not inherit.
	 **/ 
	static void findChild(BusinessType business, Context pContext,PLMDictionary plmDictionnary, PLMDictionaryModeler  	 modeler, PLMDictionaryType dicoBusinessType) 
	throws Exception {	
		try {
			// The walk is depth-first: each child is created and given its attributes, and its own
			// children are processed before the next sibling.
			Iterator iterChildList= business.getChildren(pContext).iterator();
			
			while (iterChildList.hasNext()) {

				BusinessType child = (BusinessType) iterChildList.next();
				
				PLMDictionaryType dicoChildBusinessType = new PLMDictionaryType(plmDictionnary,modeler,child.getName(),"");
				// Both the super name and the super type object are set, linking the child to the
				// dictionary type built for its parent.
				dicoChildBusinessType.setSuperTypeName(business.getName());
				dicoChildBusinessType.setSuperType(dicoBusinessType);
			
			Iterator iterAttChildList= child.getAttributeTypes(pContext).iterator();
			while (iterAttChildList.hasNext()) {
				AttributeType att = (AttributeType) iterAttChildList.next();
				
				// A child attribute is added only when the parent's dictionary type has no
				// attribute with the same name.
				if ( !IsAttributeInherited(att.getName(), business, modeler, pContext)){
				PLMDictionaryAttribute  dicoAttribut = new PLMDictionaryAttribute(plmDictionnary,dicoChildBusinessType, att.getName(),"");
				dicoAttribut.setAttributeType(mapAttributeType(att.getDataType(pContext)));
				dicoAttribut.setDefaultValue(att.getDefaultValue(pContext));
				dicoAttribut.setProtection("External");
				int max = att.getMaxLength();
				if (max !=0){
					dicoAttribut.setMaxLength(Integer.toString(max));
				}

				}
			}
			// The child becomes the parent for the next level, so its filtered attributes are in
			// place before its children are checked against it.
			findChild(child, pContext, plmDictionnary, modeler, dicoChildBusinessType);
			}	
		} 
		catch (Exception ex) {
			throw ex;
		}

	}
	/**
	 * Scans the parent's attributes by exact, case-sensitive name and stops at the first match.
	 * The parent type must already be in srcModeler, which the order of findChild provides.
	 */
	static boolean IsAttributeInherited(String attributeName, BusinessType pType, PLMDictionaryModeler srcModeler, Context context)
	{
		boolean inherited = false;
		PLMDictionaryType businessType = srcModeler.getTypeImpl(pType.getName());


		Iterator iterAttributes = businessType.getAttributes(true).iterator();

		while(iterAttributes.hasNext() && !inherited)
		{
			PLMDictionaryAttribute attribute = (PLMDictionaryAttribute) iterAttributes.next();

			if(attribute.getName().equals(attributeName))
			{
				inherited = true;
			}
		}
		return inherited;
	}

}
