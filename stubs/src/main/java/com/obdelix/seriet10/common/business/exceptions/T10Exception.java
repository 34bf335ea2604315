// Stands in for the code maker's seriet10 framework (com.obdelix.seriet10), which no registry serves:
// the common superclass of its business exceptions.
package com.obdelix.seriet10.common.business.exceptions;

public class T10Exception extends Exception {

	public T10Exception(String message) {
		super(message);
	}
}
