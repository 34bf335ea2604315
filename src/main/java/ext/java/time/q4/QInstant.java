/*
 * Project date-time path type for Instant properties. The element type is fixed to Instant, so
 * callers give only the metadata.
 */
package ext.java.time.q4;

import java.time.Instant;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.DateTimePath;

/**
 * QInstant is the Querydsl extension type of Instant used by the q4 query types.
 */
public class QInstant extends DateTimePath<Instant> {

	private static final long serialVersionUID = 1L;

	public QInstant(PathMetadata metadata) {
		super(Instant.class, metadata);
	}

}
