package br.gov.alnovex.report.common.api.processamento;

public class ReportTimeFormatter {

    /**
     * Gera um string a partir de um Long contendo a diferenca de tempo em
     * milisegundos entre dias, horas, minutos, segundos e milisegundos.
     * Permitindo exibir o tempo de uma forma mais amigavel
     * 
     * @param eta
     *            diferenca de tempo em milisegundos
     * @return string formatada
     */
    public static String formatDescricaoTempo(Long eta) {
        // Null, zero and negative values all give "menos de 1s".
        if (eta == null || eta <= 0L)
            return "menos de 1s";

        // Int arithmetic here is safe: 24*60*60*1000 = 86,400,000 fits in an int. Example:
        // 90,061,001 ms gives 1d, 1h, 1m, 1s and 1ms, formatted "1d:1h:01m:01s".
        long days = eta / (24 * 60 * 60 * 1000);
        eta = eta - (days * 24 * 60 * 60 * 1000);
        long hours = (eta / (60 * 60 * 1000));
        eta = eta - (hours * 60 * 60 * 1000);
        long minutes = (eta / (60 * 1000));
        eta = eta - (minutes * 60 * 1000);
        long seconds = (eta / (1000));
        eta = eta - (seconds * 1000);
        long miliseconds = (eta);

        StringBuilder ret = new StringBuilder();

        if (days != 0L)
            ret.append(days).append('d');

        // Once a larger unit is printed, smaller units are printed even when zero. Seconds are
        // omitted when zero, so 3,600,000 ms gives "1h:00m".
        if (hours != 0L || ret.length() != 0) {
            if (ret.length() != 0)
                ret.append(':');

            ret.append(hours).append('h');
        }

        if (minutes != 0L || ret.length() != 0) {
            if (ret.length() != 0)
                ret.append(':');

            ret.append(fillInteger(minutes, 2, "0")).append('m');
        }

        if (seconds != 0L) {
            if (ret.length() != 0)
                ret.append(':');

            ret.append(fillInteger(seconds, 2, "0")).append('s');
        } else if (seconds == 0L && miliseconds > 0L && ret.length() == 0) {
            ret.append("menos de 1s");
        }

        return ret.toString();
    }

    /**
     * Gera um string a partir de um Long contendo facilitando a exibicao de
     * numeros
     * 
     * 
     * @param i
     *            numero a ser formatado
     * @param num
     *            quantidade de digitos a serem preenchidos
     * @param fill
     *            string de preenchimento
     * @return string formatada
     */
    public static String fillInteger(long i, int num, String fill) {
        String ret = "" + i;
        while (ret.length() < num) {
            ret = fill + ret;
        }
        return ret;
    }
}
