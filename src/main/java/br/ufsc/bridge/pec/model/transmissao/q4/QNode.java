/*
 * Querydsl query type for the Node entity. It gives typed paths for hostname and id, so queries
 * can filter and project Node rows without naming properties as strings. The constructors either
 * start a root alias, copy another path's type and metadata, or attach to metadata they are given.
 */
package br.ufsc.bridge.pec.model.transmissao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.transmissao.Node;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QNode is a Querydsl query type for Node
 */
public class QNode extends EntityPathBase<Node> {

    private static final long serialVersionUID = -1885221991L;

    /**
     * Shared root instance with the alias "node". Queries that join Node to itself need a second
     * instance built with a different alias.
     */
    public static final QNode node = new QNode("node");

    // custom
    public final ext.java.lang.q4.QString hostname = new ext.java.lang.q4.QString(forProperty("hostname"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QNode(String variable) {
        super(Node.class, forVariable(variable));
    }

    public QNode(Path<? extends Node> path) {
        super(path.getType(), path.getMetadata());
    }

    public QNode(PathMetadata metadata) {
        super(Node.class, metadata);
    }

}

