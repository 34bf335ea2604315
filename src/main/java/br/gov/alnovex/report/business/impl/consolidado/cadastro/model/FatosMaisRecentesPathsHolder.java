/*
 * Bundles a subquery that yields Long values with two paths built alongside it, so query-building
 * code can pass all three around as one object. Values are set only through the constructor and
 * read through getters, since there are no setters.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.model;

import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

public class FatosMaisRecentesPathsHolder {

    private ListSubQuery<Long> fatosMaisRecentesQueryResult;
    private SimplePath<Void> fatosMaisRecentesPath;
    private NumberPath<Long> coSeqsFatosMaisRecentesPath;

    public ListSubQuery<Long> getFatosMaisRecentesQueryResult() {
        return fatosMaisRecentesQueryResult;
    }

    public SimplePath<Void> getFatosMaisRecentesPath() {
        return fatosMaisRecentesPath;
    }

    public NumberPath<Long> getCoSeqsFatosMaisRecentesPath() {
        return coSeqsFatosMaisRecentesPath;
    }

    /**
     * Stores the arguments as given, without null checks or copies, so the holder refers to the
     * same query and path objects the caller built.
     */
    public FatosMaisRecentesPathsHolder(final ListSubQuery<Long> fatosMaisRecentesQueryResult, final SimplePath<Void> fatosMaisRecentesPath, final NumberPath<Long> coSeqsFatosMaisRecentesPath) {
        this.fatosMaisRecentesQueryResult = fatosMaisRecentesQueryResult;
        this.fatosMaisRecentesPath = fatosMaisRecentesPath;
        this.coSeqsFatosMaisRecentesPath = coSeqsFatosMaisRecentesPath;
    }
}
