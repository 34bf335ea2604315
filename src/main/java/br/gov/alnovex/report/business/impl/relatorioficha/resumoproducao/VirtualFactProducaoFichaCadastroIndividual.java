/*
 * Builds a QueryDSL SQL subquery over individual-registration fact rows and exposes them as a
 * virtual table. The public path fields are bound to the table alias given at construction.
 * getQuery projects each column under the same alias as its field, so an outer query that reads
 * this subquery under that alias can filter and group through the fields. getQuery always drops
 * automatically generated rows, then narrows by each selector value that is non-null; a null
 * selector adds no restriction.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.resumoproducao;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

public class VirtualFactProducaoFichaCadastroIndividual extends VirtualFact<VirtualFactSelector> {
 	/**
 	 * Java runs field initializers after super(table), so the inherited table is already set when
 	 * each path is built. Each name must match an alias in the getQuery projection.
 	 */
 	public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class,table, "coDimCbo");
	public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class,table, "coDimEquipe");
	public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class,table, "coDimMunicipio");
	public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class,table, "coDimProfissional");
	public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class,table, "coDimTempo");
	public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class,table, "coDimUnidadeSaude");
	public final NumberPath<Long> coSeqFatCadIndividual = Expressions.numberPath(Long.class,table, "coSeqFatCadIndividual");
	public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
	public final StringPath nuCpfCidadao = Expressions.stringPath(table, "nuCpfCidadao");
	public final StringPath nuMicroArea = Expressions.stringPath(table, "nuMicroArea");
	public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
	public final StringPath nuUuidFichaOrigem = Expressions.stringPath(table, "nuUuidFichaOrigem");
	public final NumberPath<Integer> stRecusaCadastro = Expressions.numberPath(Integer.class,table, "stRecusaCadastro"); 

	public VirtualFactProducaoFichaCadastroIndividual(SimplePath<Void> table) {
		super(table);
	}

	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors){
		SQLSubQuery query = new SQLSubQuery().from(QTbFatCadIndividual.tbFatCadIndividual);
		// This filter is applied unconditionally, so rows with stGeradoAutomaticamente other than
		// 0 never reach the report, whatever the selectors are.
		query.where(QTbFatCadIndividual.tbFatCadIndividual.stGeradoAutomaticamente.eq(0));

		// Successive where calls are combined with AND, so each non-null selector narrows the rows
		// further. With every selector null, only the automatic-generation filter applies.
		boolean isFilterMunicipio = selectors.getIdDimMunicipio() != null;
		if(isFilterMunicipio){
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio
					.eq(selectors.getIdDimMunicipio()));
		}

		boolean isFilterUnidadeSaude = selectors.getIdDimUnidadeSaude() != null;
		if(isFilterUnidadeSaude){
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude
					.eq(selectors.getIdDimUnidadeSaude()));
		}

		boolean isFilterEquipe = selectors.getIdDimEquipe() != null;
		if(isFilterEquipe){
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe
					.eq(selectors.getIdDimEquipe()));
		}

		if(selectors.getIdDimProfissional() != null){
			// Uses in rather than eq, so a row matches when its professional is any of the given
			// ids.
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimProfissional.in(selectors.getIdDimProfissional()));
		}
		
		if(selectors.getIdDimCbo() != null){
			query = query.where(QTbFatCadIndividual.tbFatCadIndividual.coDimCbo.eq(selectors.getIdDimCbo()));
		}
		
		if(selectors.getGrupoCboIdentificador() != null){
			// The group filter is an inner join on the CBO group dimension, so only rows whose
			// coDimCbo has a group row with the requested nuGrupoCbo remain. The alias is the
			// virtual table name plus a suffix, so it differs for each virtual table alias.
			QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
			query = query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.nuGrupoCbo
			  .eq(selectors.getGrupoCboIdentificador())
			  .and(tbDimGrupoCbo.coDimCbo
			  .eq(QTbFatCadIndividual.tbFatCadIndividual.coDimCbo)));			
		}

		if(selectors.getPeriodo() != null){
			// Restricts coDimTempo to the selected period through the shared helper.
			query = query.where(ReportQueryDslSqlHelper.betwenn(QTbFatCadIndividual.tbFatCadIndividual.coDimTempo,
					selectors.getPeriodo()));
		}
		
		// Each alias equals the name of the matching path field, and that is how outer queries
		// reach these columns. Renaming one without the other leaves the outer reference pointing
		// at a missing column.
		return query.list(QTbFatCadIndividual.tbFatCadIndividual.coDimCbo.as("coDimCbo"),
		QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe.as("coDimEquipe"),
		QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio.as("coDimMunicipio"),
		QTbFatCadIndividual.tbFatCadIndividual.coDimProfissional.as("coDimProfissional"),
		QTbFatCadIndividual.tbFatCadIndividual.coDimTempo.as("coDimTempo"),
		QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude.as("coDimUnidadeSaude"),
		QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.as("coSeqFatCadIndividual"),
		QTbFatCadIndividual.tbFatCadIndividual.nuCns.as("nuCns"),
		QTbFatCadIndividual.tbFatCadIndividual.nuCpfCidadao.as("nuCpfCidadao"),
		QTbFatCadIndividual.tbFatCadIndividual.nuMicroArea.as("nuMicroArea"),
		QTbFatCadIndividual.tbFatCadIndividual.nuUuidFicha.as("nuUuidFicha"),
		QTbFatCadIndividual.tbFatCadIndividual.nuUuidFichaOrigem.as("nuUuidFichaOrigem"),
		QTbFatCadIndividual.tbFatCadIndividual.stRecusaCadastro.as("stRecusaCadastro"));		
	}
}
