package com.evroren.dailylogpro.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address: a local part, "@", and a domain whose last label has
 * two or more letters.
 */
public class EmailValidator {
	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
	private static EmailValidator emailValidator;

	public static EmailValidator getEmailValidator() {
		synchronized (EmailValidator.class) {
			if (emailValidator == null) {
				emailValidator = new EmailValidator();
			}
			return emailValidator;
		}
	}

	public boolean validateEmail(String email) {
		return email != null && EMAIL_PATTERN.matcher(email).matches();
	}
}
