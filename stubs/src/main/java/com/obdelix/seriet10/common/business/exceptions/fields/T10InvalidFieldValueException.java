// Stands in for the code maker's seriet10 framework (com.obdelix.seriet10), which no registry serves:
// a field value that fails validation, with the field's label and the message for the user.
package com.obdelix.seriet10.common.business.exceptions.fields;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;

public class T10InvalidFieldValueException extends T10ErrorException {

	public T10InvalidFieldValueException(String field, String message) {
		super(message);
	}
}
