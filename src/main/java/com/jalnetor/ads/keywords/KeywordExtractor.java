package com.jalnetor.ads.keywords;

public class KeywordExtractor {

	/**
	 * Returns null for null text, or for text containing "password" or "psw" in any case.
	 * Otherwise it returns up to maxWords words.
	 */
	public static KeywordSet extractKeywords(String text, int maxWords, String language) {
		KeywordSet keywordSet = new KeywordSet();

		if (text == null)
			return null;

		// Read only the first 300 characters
		text = text.substring(0, Math.min(300, text.length()));

		// Split each word from text
		String[] words = text.split("\\W");

		// Find text in lower case
		String lowerCase = text.toLowerCase();

		// Do not send any password
		int indexPsw = lowerCase.indexOf("password");
		if (indexPsw != -1)
			return null;

		indexPsw = lowerCase.indexOf("psw");
		if (indexPsw != -1)
			return null;

		// Add each word to the set, except the ones starting with a digit and the most common words in the language
		int i = 0;
		for (String word : words) {
			word = word.trim();

			if (word.length() == 0)
				continue;

			if (containsWord(language, word))
				continue;

			if (startsWithDigit(word))
				continue;

			keywordSet.add(word);
			i++;
			if (i >= maxWords)
				return keywordSet;
		}

		return keywordSet;
	}

	private static boolean startsWithDigit(String word) {
		return word.matches("\\d.*");
	}

	/**
	 * @param substring
	 *            the newline delimited set of words to compare to
	 * @param word
	 *            the word to search
	 * @return true if the word is in the set; false if not
	 */
	private static boolean containsWord(String substring, String word) {
		if (substring == null || word == null) {
			return false;
		} else {
			word = word.toLowerCase();
			int index = substring.indexOf(String.format("\r\n%s\r\n", word));
			return index != -1;
		}
	}

	/**
	 * Copies up to maxKeywords entries in HashSet iteration order, so which ones are kept is not
	 * defined.
	 */
	public static KeywordSet limitKeywords(KeywordSet keywordSet, int maxKeywords) {
		KeywordSet limited = new KeywordSet();
		int i = 0;
		for (String keyword : keywordSet) {
			limited.add(keyword);
			i++;

			if (i == maxKeywords)
				break;
		}

		return limited;
	}
}
