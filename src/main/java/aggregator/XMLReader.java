/*
 * Turns a downloaded feed into a JSP page by reading name.xml from newsdata.dir and writing
 * name.jsp into webapp.dir, with spaces stripped from name in both. Each item element becomes one
 * table row holding its linked title and description. All feed text passes through escape first.
 * An error inside one item is swallowed and leaves that row partly filled, while an error before
 * the loop is printed and leaves the page cut short.
 */
package aggregator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLReader {
	
	public void Readerxml(String name)
{
	BufferedWriter pageWriter = null;
	try
	{ 
		
		String fileName=name.replaceAll(" ","");
		// FileWriter truncates any existing page here, before parsing, so a feed that fails to
		// parse leaves an empty page.
		pageWriter = new BufferedWriter(new FileWriter(new File(System.getProperty("webapp.dir","C:\\Program Files\\Apache Software Foundation\\Tomcat 6.0\\webapps\\NewsAlertServ"),fileName+".jsp")));						
	File fXmlFile = new File(System.getProperty("newsdata.dir","C:\\NewsData"),fileName+".xml");
	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
	// the feed comes from outside, so no external entities or DTDs are loaded
	dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	dbFactory.setExpandEntityReferences(false);
	DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	Document doc = dBuilder.parse(fXmlFile);
	
	// Merging adjacent text nodes lets item(0) below hold an element's whole text rather than a
	// fragment.
	doc.getDocumentElement().normalize();

	System.out.println("Root element " + doc.getDocumentElement().getNodeName());
	NodeList nList = doc.getElementsByTagName("item");

	System.out.println("Information of all employees");
	pageWriter.write("<%@include file=\"footer.jsp\" %>");
	pageWriter.write("<table width=\"100%\"  border=\"1\">");

	// Every item gets a row, even one that fails to parse.
	for (int temp = 0; temp < nList.getLength(); temp++) {
		pageWriter.write(" <tr>");
		pageWriter.write(" <td>");
		try
		{
		Node nNode = nList.item(temp);

		if (nNode.getNodeType() == Node.ELEMENT_NODE) {

			Element eElement = (Element) nNode;

			// A missing or empty title gives null here, and the resulting exception is caught
			// below. If only the description is missing, the link and title are already written.
			NodeList titles=eElement.getElementsByTagName("title").item(0).getChildNodes();  
			System.out.println("Title : " + titles.item(0).getNodeValue());
			NodeList links=eElement.getElementsByTagName("link").item(0).getChildNodes();  
			System.out.println("Link : " + links.item(0).getNodeValue());
			pageWriter.write("<a href=\""+escape(links.item(0).getNodeValue())+"\" target=\"_blank\">");
			pageWriter.write(escape(titles.item(0).getNodeValue()));
			pageWriter.write("</a><br>");
			pageWriter.newLine();
			pageWriter.flush();
			pageWriter.write("<br>");
			pageWriter.newLine();
			pageWriter.flush();
			NodeList descriptions=eElement.getElementsByTagName("description").item(0).getChildNodes();  
			System.out.println("Description : " + descriptions.item(0).getNodeValue());
			pageWriter.write(escape(descriptions.item(0).getNodeValue()));
			pageWriter.write("<br>");
			pageWriter.newLine();
			pageWriter.flush();


		}
		}
		catch(Exception ex)
		{
		}
		// The cell and row are closed whether or not the item parsed.
		pageWriter.write("</td>");

		pageWriter.write("</tr>");
	}
	pageWriter.write("</table>");
	pageWriter.newLine();
	pageWriter.flush();
    }
   catch(Exception ex)
   {
	ex.printStackTrace();
   }
   finally
   {
	try { if(pageWriter!=null) pageWriter.close(); } catch(Exception ex) {}
   }
     }

	// feed text goes into the page as character references, so it shows as written and is never run as markup, JSP code or EL
	static String escape(String text)
	{
		StringBuilder sb=new StringBuilder();
		// Code points keep a surrogate pair as one number. For example, '<' is 60 and becomes
		// &#60;, and 'é' is 233, above 126, so it becomes &#233;. Null text throws
		// NullPointerException.
		for(int c : text.codePoints().toArray())
			sb.append(c>126 || "<>&\"'$#".indexOf(c)>=0 ? "&#"+c+";" : Character.toString(c));
		return sb.toString();
	}
}
