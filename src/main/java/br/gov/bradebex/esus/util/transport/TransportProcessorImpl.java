/*
 * Converts stored forms between bytes and transport beans. processTransportMigrated looks up the
 * bean class for the request's type id and checks the version against VERSAO. It then parses the
 * bytes as UTF-8 JSON into that class, and serialize writes the reverse. Both share one static
 * Gson whose date adapter stores epoch milliseconds, so what serialize writes reads back to the
 * same instants. The type table and Gson are built once at class load and only read afterwards, so
 * concurrent calls can share them.
 */
package br.gov.bradebex.esus.util.transport;

import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva.FichaAtividadeColetivaTransport;
import br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaTransport;
import br.gov.bradebex.esus.cds.transport.dto.consumoalimentar.FichaConsumoAlimentarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cuidadocompartilhado.CuidadoCompartilhadoTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.vcurrent.transport.dto.pec.EsusPecAtendimentoTransport;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Reads a stored form (TB_DADO_TRANSP.IM_DADO_SERIALIZADO) into its transport class. This tree has
 * no thrift layout classes, so a form is stored as the UTF-8 JSON of its transport bean (Gson, dates
 * as epoch milliseconds); the transport type picks the class.
 */
@Component
public class TransportProcessorImpl {

	/**
	 * The one layout version this program reads and writes; there is no older layout to migrate from.
	 */
	public static final String VERSAO = "1.0";

	/**
	 * Maps each type id to the bean class to parse into. A type without an entry is rejected
	 * before parsing, so a new form type needs its line here.
	 */
	private static final Map<Long, Class<?>> TRANSPORTS = new HashMap<>();

	static {
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_CADASTRO_INDIVIDUAL.getId(), CadastroIndividualTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_CADASTRO_DOMICILIAR.getId(), CadastroDomiciliarTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_ATIVIDADE_COLETIVA.getId(), FichaAtividadeColetivaTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_PROCEDIMENTOS.getId(), FichaProcedimentoMasterTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_VISITA_DOMICILIAR.getId(), FichaVisitaDomiciliarMasterTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_AVALIACAO_ELEGIBILIDADE.getId(), FichaAvaliacaoElegibilidadeTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_CONSUMO_ALIMENTAR.getId(), FichaConsumoAlimentarTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA.getId(), FichaComplementarZikaMicrocefaliaTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_INDIVIDUAL.getId(), FichaAtendimentoIndividualMasterTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_ODONTOLOGICO.getId(), FichaAtendimentoOdontologicoMasterTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_DOMICILIAR.getId(), FichaAtendimentoDomiciliarMasterTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.CDS_FICHA_VACINACAO.getId(), FichaVacinacaoMasterTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.ESUS_PEC_ATENDIMENTO.getId(), EsusPecAtendimentoTransport.class);
		TRANSPORTS.put(TipoDadoTranspEnum.ESUS_PEC_CUIDADO_COMPARTILHADO.getId(), CuidadoCompartilhadoTransport.class);
	}

	/**
	 * Gson instances are thread-safe, so one instance serves all calls. Changing the date adapter
	 * changes the stored format and breaks reading the forms already stored.
	 */
	private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new EpochDateAdapter()).create();

	/**
	 * Returns the transport of the request's type, never null.
	 */
	public Object processTransportMigrated(TransportProcessorRequestDto request)
			throws TransportValidationException, Thrift2DtoConversionException, TransportVersionNotSupportedException {
		// The type is checked before the version, so an unknown type reports a validation error
		// even when its version is also wrong. A null type id finds no entry and fails the same
		// way.
		Class<?> type = TRANSPORTS.get(request.getTipoDadoTransp());
		if (type == null) {
			throw new TransportValidationException(Collections.singletonList("Tipo de dado de transporte sem leitura: " + request.getTipoDadoTransp()));
		}
		// An exact string match: a null version, or any text other than VERSAO, fails.
		if (!VERSAO.equals(request.getVersion())) {
			throw new TransportVersionNotSupportedException("Versão de dado serializado não suportada: " + request.getVersion());
		}
		String message = "Dado serializado " + request.getUuidDadoTransp() + " não pode ser lido como " + type.getSimpleName();
		Object transport;
		try {
			// Null bytes skip Gson, and an empty text or the JSON literal null also parse to null.
			// All three end at the null check below as a conversion error, never as an empty
			// transport.
			transport = request.getDadoSerializado() == null ? null : GSON.fromJson(new String(request.getDadoSerializado(), StandardCharsets.UTF_8), type);
		} catch (JsonParseException | NumberFormatException e) {
			// JsonSyntaxException extends JsonParseException, so malformed JSON and mismatched
			// field types land here. NumberFormatException comes from the date adapter's nextLong
			// when a date holds non-numeric text.
			throw new Thrift2DtoConversionException(message, e);
		}
		if (transport == null) {
			// There is no cause to chain: nothing threw, the bytes simply held no object.
			throw new Thrift2DtoConversionException(message, null);
		}
		return transport;
	}

	/**
	 * The stored form of a transport, as processTransportMigrated reads it back.
	 */
	public byte[] serialize(Object transport) {
		// Gson skips null fields by default, so they read back as whatever a new instance holds.
		// The bytes carry neither the type id nor the version; the caller stores those beside
		// them.
		return GSON.toJson(transport).getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Stores a Date as its epoch milliseconds, which carry no time zone, so a form reads back as
	 * the same instant on any machine.
	 */
	private static class EpochDateAdapter extends TypeAdapter<Date> {

		@Override
		public void write(JsonWriter out, Date value) throws IOException {
			if (value == null) {
				out.nullValue();
			} else {
				out.value(value.getTime());
			}
		}

		@Override
		public Date read(JsonReader in) throws IOException {
			// Peek first, because nextLong throws on a JSON null and a null date must stay null.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			// nextLong also accepts an integer given as quoted text; a fraction or other text
			// throws NumberFormatException.
			return new Date(in.nextLong());
		}
	}

}
