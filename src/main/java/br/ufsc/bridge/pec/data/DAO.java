/*
 * Thin Spring bean over the container-injected EntityManager, so callers work in the current
 * persistence context without touching JPA directly.
 */
package br.ufsc.bridge.pec.data;

import com.querydsl.jpa.impl.JPAQueryFactory;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Component;

/**
 * Access to the JPA entities of the transaction in progress, and QueryDSL queries over them.
 */
@Component
public class DAO {

	@PersistenceContext
	private EntityManager entityManager;

	public JPAQueryFactory queryFactory() {
		// Builds a new factory on each call, bound to the same injected EntityManager, so its
		// queries run in the caller's transaction.
		return new JPAQueryFactory(entityManager);
	}

	public <T> T find(Class<T> type, Object id) {
		return entityManager.find(type, id);
	}

	public <T> T getReference(Class<T> type, Object id) {
		// Unlike find, which returns null for a missing id, this may return an unloaded proxy; a
		// missing row surfaces only when the proxy is first accessed.
		return entityManager.getReference(type, id);
	}

	public void persist(Object entity) {
		entityManager.persist(entity);
	}

	public Query createNativeQuery(String sql) {
		return entityManager.createNativeQuery(sql);
	}
}
