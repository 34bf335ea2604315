/*
 * Describes the Procedimento entity as a typed QueryDSL path so that queries can name its columns
 * and associations with compile-time checks. Each simple property is a final path built from its
 * property name. The two associations, complexidade and the self-reference procedimentoSigtapRef,
 * are built in the constructor when the PathInits passed in mark them initialized, and otherwise
 * on the first call to their accessor methods. The static procedimento instance is the default
 * root variable for queries.
 */
package br.ufsc.bridge.pec.model.procedimento.q4;

import br.ufsc.bridge.pec.model.enums.TipoProcedimentoDbEnum;
import br.ufsc.bridge.pec.model.procedimento.Procedimento;
import br.ufsc.bridge.pec.model.unidadesaude.q4.QComplexidade;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

@SuppressWarnings("all")
public class QProcedimento extends EntityPathBase<Procedimento> {

	private static final long serialVersionUID = 1134628083L;

	/**
	 * DIRECT2 makes the constructor build association paths eagerly two levels below the root.
	 * Beyond that depth the accessor methods create them on demand, which keeps the
	 * self-referencing procedimentoSigtapRef from being constructed without end.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Shared root whose variable name is procedimento. When the entity appears twice in one query,
	 * such as a procedure joined to its procedimentoSigtapRef, create another QProcedimento with a
	 * different variable name.
	 */
	public static final QProcedimento procedimento = new QProcedimento("procedimento");

	public final BooleanPath ativo = createBoolean("ativo");

	public final QInstant atualizadoEm = new QInstant(forProperty("atualizadoEm"));

	public final QString codigoFiltro = new QString(forProperty("codigoFiltro"));

	public final QString codigoMS = new QString(forProperty("codigoMS"));

	public final QString competencia = new QString(forProperty("competencia"));

	/**
	 * Not final, unlike the simple paths, because it may stay null after construction and be
	 * filled in later by complexidade().
	 */
	protected QComplexidade complexidade;

	public final BooleanPath feminino = createBoolean("feminino");

	public final BooleanPath filtroPadrao = createBoolean("filtroPadrao");

	public final NumberPath<Long> formaOrganizacao = createNumber("formaOrganizacao", Long.class);

	public final NumberPath<Long> grupo = createNumber("grupo", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final BooleanPath idadeAplicavel = createBoolean("idadeAplicavel");

	public final NumberPath<Integer> idadeMaxima = createNumber("idadeMaxima", Integer.class);

	public final NumberPath<Integer> idadeMinima = createNumber("idadeMinima", Integer.class);

	public final BooleanPath masculino = createBoolean("masculino");

	public final QString nome = new QString(forProperty("nome"));

	public final QString nomeFiltro = new QString(forProperty("nomeFiltro"));

	public final BooleanPath procedimentoDab = createBoolean("procedimentoDab");

	public final BooleanPath procedimentoPadraoDab = createBoolean("procedimentoPadraoDab");

	/**
	 * Same path type as this one; null until the constructor's inits or procedimentoSigtapRef()
	 * creates it.
	 */
	protected QProcedimento procedimentoSigtapRef;

	public final BooleanPath stExame = createBoolean("stExame");

	public final BooleanPath stPlano = createBoolean("stPlano");

	public final NumberPath<Long> subgrupo = createNumber("subgrupo", Long.class);

	public final EnumPath<TipoProcedimentoDbEnum> tpProced = createEnum("tpProced", TipoProcedimentoDbEnum.class);

	public QProcedimento(String variable) {
		this(Procedimento.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QProcedimento(Path<? extends Procedimento> path) {
		// Copies the type and metadata of an existing path, which keeps a subclass type, and works
		// out this position's inits from the DIRECT2 default.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QProcedimento(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QProcedimento(PathMetadata metadata, PathInits inits) {
		this(Procedimento.class, metadata, inits);
	}

	public QProcedimento(Class<? extends Procedimento> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		this.complexidade = inits.isInitialized("complexidade") ? new QComplexidade(forProperty("complexidade")) : null;
		// The nested reference gets inits.get("procedimentoSigtapRef"), which is one level
		// shallower than this path's own inits, so each level of self-reference initializes less
		// and construction ends.
		this.procedimentoSigtapRef = inits.isInitialized("procedimentoSigtapRef") ? new QProcedimento(forProperty("procedimentoSigtapRef"), inits.get("procedimentoSigtapRef")) : null;
	}

	/**
	 * Returns the stored complexidade path, or creates it on the first call when the constructor's
	 * inits skipped it; later calls return that same instance.
	 */
	public QComplexidade complexidade() {
		if (complexidade == null) {
			complexidade = new QComplexidade(forProperty("complexidade"));
		}
		return complexidade;
	}

	/**
	 * Same lazy pattern as complexidade(); the new reference gets default inits for its metadata
	 * through the single-argument constructor.
	 */
	public QProcedimento procedimentoSigtapRef() {
		if (procedimentoSigtapRef == null) {
			procedimentoSigtapRef = new QProcedimento(forProperty("procedimentoSigtapRef"));
		}
		return procedimentoSigtapRef;
	}

}
