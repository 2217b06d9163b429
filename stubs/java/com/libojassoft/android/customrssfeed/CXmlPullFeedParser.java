/*
 * Replacement, written for this project, for a class of the maker's library that no registry
 * serves: downloads an RSS feed and reads its items with Android's XmlPullParser.
 */
package com.libojassoft.android.customrssfeed;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CXmlPullFeedParser {
	private final String feedUrl;

	public CXmlPullFeedParser(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	/**
	 * returns the feed's items in feed order, or null when the feed can't be downloaded or read
	 */
	public List<CMessage> parse() {
		List<CMessage> messages = new ArrayList<CMessage>();
		try {
			InputStream in = new URL(feedUrl).openStream();
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				CMessage message = null;
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
						.next()) {
					if (event != XmlPullParser.START_TAG)
						continue;
					if (parser.getName().equals("item")) {
						message = new CMessage();
						messages.add(message);
					} else if (message != null) {
						message.set(parser.getName(), parser.nextText());
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("CXmlPullFeedParser", feedUrl + ": " + e);
			return null;
		}
		return messages;
	}
}
