/*
 * Contract for logging a bus download result in the workshop database.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

public interface IDescargaAutobusDAO {
    
    /**
     * AppDAO's sibling DescargaAutobusDAO accepts exito, problema or cancelado and then exits the
     * JVM.
     */
    void addNewDescargaAutobus(String tipo);
}
