/*
 * Maps a primary-key column to the name of the sequence that feeds it. sequenceOfColumn first
 * checks that the column belongs to a table path and is that table's single co_seq_ primary key.
 * It then looks the table name up in a fixed map of exceptions and otherwise builds the name from
 * the table name. The map is filled once in a static block and is only read afterwards.
 */
package br.gov.bradebex.esus.sql;

import com.mysema.query.sql.PrimaryKey;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Path;

import java.util.HashMap;
import java.util.Map;

/**
 * The sequence that feeds a primary-key column {@code co_seq_*}: {@code sq_} and the table name less
 * {@code tb_} (tb_fat_familia -> sq_fat_familia), except for the tables that the JPA entities also map, whose
 * sequences carry the entities' names. db/schema.sql creates the same sequences.
 */
public final class TableColumnSequences {

	/**
	 * Table name to sequence name, for the tables whose sequence does not follow the sq_ rule; a
	 * table listed here never takes the derived name.
	 */
	private static final Map<String, String> SEQUENCE_OF_TABLE = new HashMap<>();

	static {
		// Keys are the tables' SQL names as getTableName returns them; a key with other spelling
		// or case is never matched, and its table falls back to the derived name.
		SEQUENCE_OF_TABLE.put("rl_evolucao_avaliacao_ciap_cid", "sq_evlavlciapcid_coseqevlavlci");
		SEQUENCE_OF_TABLE.put("tb_agendado", "sq_agendado_coseqagendado");
		SEQUENCE_OF_TABLE.put("tb_arquivo_temporario", "sq_arquivotemp_coseqarqtemp");
		SEQUENCE_OF_TABLE.put("tb_assinatura_eletronica_atend", "sq_tbasseatend_coseqasseatend");
		SEQUENCE_OF_TABLE.put("tb_atend_prof", "sq_atendprof_coseqatendprof");
		SEQUENCE_OF_TABLE.put("tb_ativ_col_cidadao_particip", "sq_tbativcolcidadaoparti_coseq");
		SEQUENCE_OF_TABLE.put("tb_ator_papel", "sq_atorpapel_coseqatorpapel");
		SEQUENCE_OF_TABLE.put("tb_cds_atend_individual", "sq_cdsatend_coseqcdsatend");
		SEQUENCE_OF_TABLE.put("tb_cds_cad_domiciliar", "sq_cdscaddomicilr_coseqcaddomc");
		SEQUENCE_OF_TABLE.put("tb_cds_cad_individual", "sq_cdscadindividul_coseqcadind");
		SEQUENCE_OF_TABLE.put("tb_cds_domicilio", "sq_domicilio_coseqcdsdomicilio");
		SEQUENCE_OF_TABLE.put("tb_cds_visita_domiciliar", "sq_cdsvstdomclr_coseqvstdomclr");
		SEQUENCE_OF_TABLE.put("tb_cfg_certificado", "sq_cfgcertificado_coseq");
		SEQUENCE_OF_TABLE.put("tb_cidadao_aldeado", "sq_tbcidadao_aldeado_coseq");
		SEQUENCE_OF_TABLE.put("tb_cidadao_nucleo_familiar", "sq_cddnclfmlr_coseqciddnclfml");
		SEQUENCE_OF_TABLE.put("tb_dado_transp", "sq_dadotransp_coseqdadotransp");
		SEQUENCE_OF_TABLE.put("tb_dim_ciap", "sq_dimciap_coseqdimciap");
		SEQUENCE_OF_TABLE.put("tb_envio_rnds", "sq_tbenvio_rnds_coseq");
		SEQUENCE_OF_TABLE.put("tb_familia", "sq_familia_coseqfamilia");
		SEQUENCE_OF_TABLE.put("tb_fat_atd_ind_encaminhamentos", "sq_fatatdindenc_coseqfatatdenc");
		SEQUENCE_OF_TABLE.put("tb_fat_atd_ind_problemas", "sq_fatatdindpr_cseqfatatdindpr");
		SEQUENCE_OF_TABLE.put("tb_fat_atend_dom_prob_cond", "sq_ftatdompbcn_cosqftatdompbcn");
		SEQUENCE_OF_TABLE.put("tb_fat_atend_odonto_encaminham", "sq_fatatdodoenc_coseqfatatdenc");
		SEQUENCE_OF_TABLE.put("tb_fat_atend_odonto_problemas", "sq_ftatnodntprb_csqfatndodnprb");
		SEQUENCE_OF_TABLE.put("tb_fat_atendimento_individual", "sq_fatatdind_coseqfatatdind");
		SEQUENCE_OF_TABLE.put("tb_fat_cad_individual", "sq_fatcadindvdl_coseqfatcadind");
		SEQUENCE_OF_TABLE.put("tb_fat_cidadao_pec", "sq_ftciddaopec_cosqftciddaopec");
		SEQUENCE_OF_TABLE.put("tb_fat_ivcf", "sq_fativcf_csqfativcf");
		SEQUENCE_OF_TABLE.put("tb_fat_proced_atend", "sq_ftprcdmento_csqftprocdatend");
		SEQUENCE_OF_TABLE.put("tb_fat_vacinacao", "sq_fatvacinacao_csqfatvacnacao");
		SEQUENCE_OF_TABLE.put("tb_fat_vacinacao_vacina", "sq_fatvacncvcn_csqfatvacncvcn");
		SEQUENCE_OF_TABLE.put("tb_guia_encaminhamento", "sq_encaminhamento_coseqencamin");
		SEQUENCE_OF_TABLE.put("tb_imunobiologico_fabricante", "sq_imunobiologicfbrcnt_csqmnfb");
		SEQUENCE_OF_TABLE.put("tb_info_sociodemograficas", "sq_info_sociodemografica_coseq");
		SEQUENCE_OF_TABLE.put("tb_medicao", "sq_medicao_coseqmedicao");
		SEQUENCE_OF_TABLE.put("tb_perfil", "sq_perfil_coseqperfil");
		SEQUENCE_OF_TABLE.put("tb_pre_natal", "sq_prenatal_coseqprenatal");
		SEQUENCE_OF_TABLE.put("tb_problema", "sq_problema_coseqproblema");
		SEQUENCE_OF_TABLE.put("tb_problema_evolucao", "sq_problemaevoluca_coseqprbevl");
		SEQUENCE_OF_TABLE.put("tb_prof", "sq_prof_coseqprof");
		SEQUENCE_OF_TABLE.put("tb_receita_medicamento", "sq_receitamedicmnt_coseqrctmdc");
		SEQUENCE_OF_TABLE.put("tb_sistema_externo", "sq_sistemaexterno_cosqsstmxtrn");
		SEQUENCE_OF_TABLE.put("tb_territorio_cidadao_erro", "sq_terrciderro_coseqterrciderro");
		SEQUENCE_OF_TABLE.put("tb_territorio_domicilio_erro", "sq_terrdomerro_coseqterrdomerro");
		SEQUENCE_OF_TABLE.put("tb_tipo_unidade_saude", "sq_tpunidadesaude_coseqtpunsd");
		SEQUENCE_OF_TABLE.put("tb_unidade_saude", "sq_unidadesaude_cosequndsaude");
		SEQUENCE_OF_TABLE.put("tb_unificacao_base", "sq_tbunificaobase_cosequnibase");
	}

	/**
	 * Static methods only; no instances.
	 */
	private TableColumnSequences() {
	}

	/**
	 * The sequence of the column, or null when the column is not the {@code co_seq_*} primary key of its table.
	 */
	public static String sequenceOfColumn(Path<?> column) {
		// A column reached through something other than a table path has no table to look up, so
		// it gets no sequence.
		if (!(column.getMetadata().getParent() instanceof RelationalPath)) {
			return null;
		}
		RelationalPath<?> table = (RelationalPath<?>) column.getMetadata().getParent();
		// Four rules, and failing any of them gives null: the table has a primary key, the key has
		// exactly one column, that column has the same path name as the given one, and the
		// column's SQL name in the table's metadata starts with co_seq_. A composite key, or a key
		// column whose SQL name is id, therefore yields null.
		PrimaryKey<?> primaryKey = table.getPrimaryKey();
		if (primaryKey == null || primaryKey.getLocalColumns().size() != 1
				|| !primaryKey.getLocalColumns().get(0).getMetadata().getName().equals(column.getMetadata().getName())
				|| !table.getMetadata(column).getName().startsWith("co_seq_")) {
			return null;
		}
		// Uses the table's SQL name rather than the path's variable name, so every alias of the
		// same table gets the same sequence.
		String tableName = table.getTableName();
		String sequence = SEQUENCE_OF_TABLE.get(tableName);
		// tb_agendado is listed and gives its mapped name; tb_fat_familia is not listed and gives
		// sq_fat_familia. Only a leading tb_ is removed, so an unlisted rl_x gives sq_rl_x.
		return sequence != null ? sequence : "sq_" + tableName.replaceFirst("^tb_", "");
	}
}
