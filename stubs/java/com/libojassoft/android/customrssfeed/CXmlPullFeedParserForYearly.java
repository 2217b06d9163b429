/*
 * Replacement, written for this project, for a class of the maker's library that no registry
 * serves: reads the yearly feed, whose items carry the elements general, health, career, love,
 * advice, finance and family beside their title.
 */
package com.libojassoft.android.customrssfeed;

public class CXmlPullFeedParserForYearly extends CXmlPullFeedParser {

	public CXmlPullFeedParserForYearly(String feedUrl) {
		super(feedUrl);
	}
}
