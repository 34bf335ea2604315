// Stands in for the code maker's seriet10 framework (com.obdelix.seriet10), which no registry serves:
// a business error reported to the user, e.g. a form field that fails validation.
package com.obdelix.seriet10.common.business.exceptions;

public class T10ErrorException extends T10Exception {

	public T10ErrorException(String message) {
		super(message);
	}
}
