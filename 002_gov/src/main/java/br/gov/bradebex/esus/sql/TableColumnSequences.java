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

	private static final Map<String, String> SEQUENCE_OF_TABLE = new HashMap<>();

	static {
		SEQUENCE_OF_TABLE.put("tb_dim_ciap", "sq_dimciap_coseqdimciap");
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
		SEQUENCE_OF_TABLE.put("tb_prof", "sq_prof_coseqprof");
		SEQUENCE_OF_TABLE.put("tb_unidade_saude", "sq_unidadesaude_cosequndsaude");
		SEQUENCE_OF_TABLE.put("tb_unificacao_base", "sq_tbunificaobase_cosequnibase");
	}

	private TableColumnSequences() {
	}

	/**
	 * The sequence of the column, or null when the column is not the {@code co_seq_*} primary key of its table.
	 */
	public static String sequenceOfColumn(Path<?> column) {
		if (!(column.getMetadata().getParent() instanceof RelationalPath)) {
			return null;
		}
		RelationalPath<?> table = (RelationalPath<?>) column.getMetadata().getParent();
		PrimaryKey<?> primaryKey = table.getPrimaryKey();
		if (primaryKey == null || primaryKey.getLocalColumns().size() != 1
				|| !primaryKey.getLocalColumns().get(0).getMetadata().getName().equals(column.getMetadata().getName())
				|| !table.getMetadata(column).getName().startsWith("co_seq_")) {
			return null;
		}
		String tableName = table.getTableName();
		String sequence = SEQUENCE_OF_TABLE.get(tableName);
		return sequence != null ? sequence : "sq_" + tableName.replaceFirst("^tb_", "");
	}
}
