/*
 * Downloads the RSS feed at CGlobalVariables.rssFeedURL, parses it with SAX and keeps the text of
 * every description element after the first, keyed 0, 1, 2 in document order. RSSHandler gathers
 * each element's text and passes the finished description to setRasiDescription. Once more than
 * two descriptions have been seen, readRssFeed trims each one into htDailyRasiPrediction, which
 * getPrediction reads. index is never reset, so each read needs a fresh reader.
 */
package com.zalratec.Horoscope2012.Misc;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class RSSFeedReader {

	Hashtable<Integer,String> htTempDailyRasiPrediction = new Hashtable<Integer,String>();
	Hashtable<Integer,String> htDailyRasiPrediction = new Hashtable<Integer,String>();	
	/**
	 * Count of description elements seen so far, the channel's included.
	 */
	int index = 0;
	
	public RSSFeedReader(){
		htTempDailyRasiPrediction.clear();
		htDailyRasiPrediction.clear();		
	}
  
	public boolean readRssFeed(){
		URL rssUrl;
		boolean _success=false;
		try {
			rssUrl = new URL(CGlobalVariables.rssFeedURL);
			SAXParserFactory mySAXParserFactory = SAXParserFactory.newInstance();
			SAXParser mySAXParser = mySAXParserFactory.newSAXParser();
			XMLReader myXMLReader = mySAXParser.getXMLReader();
			// never load external entities from the feed
			myXMLReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// An empty source makes every external entity expand to nothing.
					return new InputSource(new StringReader(""));
				}
			});
			RSSHandler myRSSHandler = new RSSHandler();
			myXMLReader.setContentHandler(myRSSHandler);		
			InputSource myInputSource = new InputSource(rssUrl.openStream());
			myXMLReader.parse(myInputSource);
			_success=true;
		} catch (MalformedURLException e) {
			Log.d("readRssFeed-1", e.getMessage());
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			Log.d("readRssFeed-2", e.getMessage());
			e.printStackTrace();
		} catch (SAXException e) {
			Log.d("readRssFeed-3", e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("readRssFeed-4", e.getMessage());
			e.printStackTrace();
		}
		Log.d("debug_readRssFeed_index", String.valueOf(index));
		// Runs even after a caught error, so descriptions parsed before a failure still get
		// trimmed. Example: a channel plus 12 items leaves index 13 and keys 0 to 11.
		if(index>2) formatRasiDescription();
		
		return _success;
	}
	
	public String getPrediction(int index){
		// Returns an empty string only while nothing has been trimmed. After that the index must
		// be a stored key, because a missing one gives null and toString throws.
		return (htDailyRasiPrediction.size() > 0)?htDailyRasiPrediction.get(index).toString():"";
	}
	
	// the first description belongs to the channel, so it is skipped
	public void setRasiDescription(String descrip)
	{	 
		if(index>0)	htTempDailyRasiPrediction.put(index-1, descrip);
		index++;
	}

	private void formatRasiDescription()
	{	
		// Keys run contiguously from 0, because setRasiDescription stores index-1 in order, so
		// counting to size visits each one. Example: "Text<p>More" becomes "Text", and the literal
		// Stars.example, text is then removed.
		for(int i=0;i<htTempDailyRasiPrediction.size();i++)
		{
			String temp = htTempDailyRasiPrediction.get(i);
			// Keeps only the text before the first "<p>", or all of it when there is none.
			int end = temp.indexOf("<p>");
			temp = temp.substring(0, end < 0 ? temp.length() : end).replace("Stars.example,", "");
			htDailyRasiPrediction.put(i, temp);
		}
	} 
	
	
	private class RSSHandler extends DefaultHandler {
		final int stateUnknown = 0;
		final int stateTitle = 1;
		int state = 0;
		int numberOfTitle = 0;
		String strElement = "";
		@Override
		public void startDocument() throws SAXException {
		}

		@Override
		public void endDocument() throws SAXException {
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// Any other element, one nested inside a description included, switches collection
			// off, so text after it is dropped.
			if (localName.equalsIgnoreCase("description"))
				{
				   state = stateTitle;
				   strElement = "";
				   numberOfTitle++;
				}
			else
			{
				state = stateUnknown;}
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if (localName.equalsIgnoreCase("description")) {
				setRasiDescription(strElement);
			}
			state = stateUnknown;
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			String strCharacters = new String(ch, start, length);
			// SAX may split one element's text over several calls, so the pieces are appended.
			if (state == stateTitle)
				strElement += strCharacters;
		}


	}

}
