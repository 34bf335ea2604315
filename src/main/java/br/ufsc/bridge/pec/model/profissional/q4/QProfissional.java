/*
 * Gives queries typed paths over Profissional. Simple columns are final paths named after entity
 * properties. The four associations (conselhoClasse, endereco, ufEmissoraConselhoClasse and
 * usuario) are built in the constructor when the PathInits mark them initialized, or else on the
 * first call to their accessor. nome() forwards to Profissional.nome, so the display name can be
 * used in select, where and order clauses as a coalesce of the social and civil names. The static
 * profissional instance is the default root variable.
 */
package br.ufsc.bridge.pec.model.profissional.q4;

import br.ufsc.bridge.pec.model.endereco.q4.QEndereco;
import br.ufsc.bridge.pec.model.endereco.q4.QUF;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.profissional.Profissional;
import br.ufsc.bridge.pec.model.usuario.q4.QUsuario;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.StringExpression;

import ext.java.lang.q4.QString;

import java.time.LocalDate;

@SuppressWarnings("all")
public class QProfissional extends EntityPathBase<Profissional> {

	private static final long serialVersionUID = -287411533L;

	/**
	 * DIRECT2 lets the constructor build associations two levels down. Only endereco and
	 * ufEmissoraConselhoClasse are handed their remaining level through inits.get; conselhoClasse
	 * and usuario are built from their metadata alone.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Default root variable; create a separately named instance when the entity is joined twice in
	 * one query.
	 */
	public static final QProfissional profissional = new QProfissional("profissional");

	public final QString cns = new QString(forProperty("cns"));

	/**
	 * Not final: stays null until the constructor's inits or conselhoClasse() create it, and the
	 * same holds for endereco, ufEmissoraConselhoClasse and usuario below.
	 */
	protected QConselhoClasse conselhoClasse;

	public final QString cpf = new QString(forProperty("cpf"));

	public final DatePath<LocalDate> dataNascimento = createDate("dataNascimento", LocalDate.class);

	public final QString email = new QString(forProperty("email"));

	protected QEndereco endereco;

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final QString nomeCivil = new QString(forProperty("nomeCivil"));

	public final QString nomeFiltro = new QString(forProperty("nomeFiltro"));

	public final QString nomeSocial = new QString(forProperty("nomeSocial"));

	public final QString numeroConselhoClasse = new QString(forProperty("numeroConselhoClasse"));

	public final EnumPath<Sexo> sexo = createEnum("sexo", Sexo.class);

	public final QString telefoneResidencial = new QString(forProperty("telefoneResidencial"));

	protected QUF ufEmissoraConselhoClasse;

	protected QUsuario usuario;

	public QProfissional(String variable) {
		this(Profissional.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QProfissional(Path<? extends Profissional> path) {
		// Copies the type and metadata of an existing path, which keeps a subclass type, and works
		// out this position's inits from the DIRECT2 default.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QProfissional(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QProfissional(PathMetadata metadata, PathInits inits) {
		this(Profissional.class, metadata, inits);
	}

	public QProfissional(Class<? extends Profissional> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// Built without a share of this path's inits, unlike endereco and ufEmissoraConselhoClasse
		// on the next lines.
		this.conselhoClasse = inits.isInitialized("conselhoClasse") ? new QConselhoClasse(forProperty("conselhoClasse")) : null;
		this.endereco = inits.isInitialized("endereco") ? new QEndereco(forProperty("endereco"), inits.get("endereco")) : null;
		this.ufEmissoraConselhoClasse = inits.isInitialized("ufEmissoraConselhoClasse") ? new QUF(forProperty("ufEmissoraConselhoClasse"), inits.get("ufEmissoraConselhoClasse")) : null;
		this.usuario = inits.isInitialized("usuario") ? new QUsuario(forProperty("usuario")) : null;
	}

	/**
	 * Not a stored path: each call goes through the static delegate and returns a new coalesce of
	 * nomeSocial over nomeCivil, because nome has no column of its own.
	 */
	public StringExpression nome() {
		return Profissional.nome(this);
	}

	public QConselhoClasse conselhoClasse() {
		if (conselhoClasse == null) {
			conselhoClasse = new QConselhoClasse(forProperty("conselhoClasse"));
		}
		return conselhoClasse;
	}

	/**
	 * Creates the endereco path with default inits when the constructor skipped it; later calls
	 * return the stored instance.
	 */
	public QEndereco endereco() {
		if (endereco == null) {
			endereco = new QEndereco(forProperty("endereco"));
		}
		return endereco;
	}

	public QUF ufEmissoraConselhoClasse() {
		if (ufEmissoraConselhoClasse == null) {
			ufEmissoraConselhoClasse = new QUF(forProperty("ufEmissoraConselhoClasse"));
		}
		return ufEmissoraConselhoClasse;
	}

	/**
	 * Same lazy pattern for usuario; the path is created once and then reused.
	 */
	public QUsuario usuario() {
		if (usuario == null) {
			usuario = new QUsuario(forProperty("usuario"));
		}
		return usuario;
	}

}
