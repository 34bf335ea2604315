// Stands in for the code maker's report library (br.ufsc.bridge.report.api), which no registry serves:
// a report filter that names the usuário shown in the report header.
package br.ufsc.bridge.report.api;

public interface HasUsuario {

	String getNomeUsuario();
}
