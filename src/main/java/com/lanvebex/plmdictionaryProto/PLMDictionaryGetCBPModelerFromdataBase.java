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

		String len = args.length > 0 ? args[0] : "";
		if (len.length() == 0) {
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
			ctx.start(true);
		
			try {
				PLMDictionary plmDictionnary = PLMDictionaryManager.getDynamicDictionary(ctx);
				PLMDictionaryModeler  	 modulo=null;

				modulo = new PLMDictionaryModeler(plmDictionnary, "Document", "", "Top", "ERCoreModeler", "");

				modulo.setCustomerExposition("Programmer");

				BusinessType business = BusinessType.getBusinessTypes(ctx).find("DOCUMENTS");


				if ((business != null)) {
					PLMDictionaryType  dicoBusinessType = new	PLMDictionaryType(plmDictionnary, modulo,"DOCUMENTS","") ;
					dicoBusinessType.setSuperTypeName("BusinessType");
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
						if (max !=0){
							dicoAttribut.setMaxLength(new Integer(max).toString());
						}

					}

					findChild(business,ctx,plmDictionnary,modulo,dicoBusinessType);

					Iterator iterRelationshipType = RelationshipType.getRelationshipTypes(ctx).iterator();
					while (iterRelationshipType .hasNext()) {
						RelationshipType relation = (RelationshipType) iterRelationshipType.next();
						System.out.println(relation.getName());
					}
				} else {
					System.out.println("CDM_DOCUMENTS non trouv\u00e9");
				}
				// sauvegarde l'objet en fichier
				modulo.dumpXMLFile(len, true, false);

			} catch (Exception exJFC) {
				System.out.println(exJFC);
			}
			System.out.println("Fini !");
			ctx.abort();
		} catch (MatrixException exc) {
			// print the Matrix Server Error Message
			exc.printStackTrace();
		} 

	}

	static String mapAttributeType( String typeln ) {
		if ( typeln.equals( "string" ) )
			return "String";

		if ( typeln.equals( "timestamp" ) )
			return "Date";

		if ( typeln.equals( "integer" ) )
			return "Integer";

		if ( typeln.equals( "real" ) )
			return "Double";

		if ( typeln.equals( "boolean" ) )
			return "Boolean";

		System.out.println("#####");
		return "";
	}

	/**  
	 * Recursively adds the child types of a business type to the modeler,
	 * with the attributes they do not inherit.
	 **/ 
	static void findChild(BusinessType business, Context pContext,PLMDictionary plmDictionnary, PLMDictionaryModeler  	 modulo, PLMDictionaryType dicoBusinessType) 
	throws Exception {	
		try {
			Iterator iterChildList= business.getChildren(pContext).iterator();
			
			while (iterChildList.hasNext()) {

				BusinessType child = (BusinessType) iterChildList.next();
				
				PLMDictionaryType dicoChildBusinessType = new PLMDictionaryType(plmDictionnary,modulo,child.getName(),"");
				dicoChildBusinessType.setSuperTypeName(business.getName());
				dicoChildBusinessType.setSuperType(dicoBusinessType);
			
			Iterator iterAttChildList= child.getAttributeTypes(pContext).iterator();
			while (iterAttChildList.hasNext()) {
				AttributeType att = (AttributeType) iterAttChildList.next();
				
				if ( !IsAttributeInherited(att.getName(), business, modulo, pContext)){
				PLMDictionaryAttribute  dicoAttribut = new PLMDictionaryAttribute(plmDictionnary,dicoChildBusinessType, att.getName(),"");
				dicoAttribut.setAttributeType(mapAttributeType(att.getDataType(pContext)));
				dicoAttribut.setDefaultValue(att.getDefaultValue(pContext));
				dicoAttribut.setProtection("External");
				int max = att.getMaxLength();
				if (max !=0){
					dicoAttribut.setMaxLength(new Integer(max).toString());
				}

				}
			}
			findChild(child, pContext, plmDictionnary, modulo, dicoChildBusinessType);
			}	
		} 
		catch (Exception exJCD) {
			throw (exJCD);
		}

	}
	static boolean IsAttributeInherited(String attributeName, BusinessType pType, PLMDictionaryModeler srcModeler, Context context)
	{
		boolean virtualProperty = false;
		PLMDictionaryType businessType = srcModeler.getTypeImpl(pType.getName());


		Iterator pdiiterator = businessType.getAttributes(true).iterator();

		while(pdiiterator.hasNext() && !virtualProperty)
		{
			PLMDictionaryAttribute attribute = (PLMDictionaryAttribute) pdiiterator.next();

			if(attribute.getName().equals(attributeName))
			{
				virtualProperty = true;
			}
		}
		return virtualProperty;
	}

}
