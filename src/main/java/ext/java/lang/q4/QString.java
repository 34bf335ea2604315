/*
 * Project string path type used for the text properties of the q4 query types. It keeps all
 * StringPath operations and only passes the metadata through.
 */
package ext.java.lang.q4;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QString is the Querydsl extension type of String used by the q4 query types.
 */
public class QString extends StringPath {

	private static final long serialVersionUID = 1L;

	public QString(PathMetadata metadata) {
		super(metadata);
	}

}
