/*
 * Replacement, written for this project, for a class of the maker's library that no registry
 * serves: one item of a horoscope feed. Daily, weekly and monthly items carry a title and a
 * description, yearly items a title and seven sections.
 */
package com.libojassoft.android.customrssfeed;

public class CMessage {
	private String title = "";
	private String description = "";
	private String general = "";
	private String health = "";
	private String career = "";
	private String love = "";
	private String advice = "";
	private String finance = "";
	private String family = "";

	/**
	 * keeps the text of the item's child element with the given name; other names are ignored
	 */
	void set(String element, String text) {
		if (element.equals("title"))
			title = text;
		else if (element.equals("description"))
			description = text;
		else if (element.equals("general"))
			general = text;
		else if (element.equals("health"))
			health = text;
		else if (element.equals("career"))
			career = text;
		else if (element.equals("love"))
			love = text;
		else if (element.equals("advice"))
			advice = text;
		else if (element.equals("finance"))
			finance = text;
		else if (element.equals("family"))
			family = text;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getGeneral() {
		return general;
	}

	public String getHealth() {
		return health;
	}

	public String getCareer() {
		return career;
	}

	public String getLoveMarriagePersonalReltaion() {
		return love;
	}

	public String getAdvice() {
		return advice;
	}

	public String getFinance() {
		return finance;
	}

	public String getFamilyFriends() {
		return family;
	}
}
