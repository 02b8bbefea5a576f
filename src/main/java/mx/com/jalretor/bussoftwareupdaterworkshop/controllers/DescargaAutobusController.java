/*
 * Passes a type string straight to the DAO, which adds a new bus download record from it; this
 * controller keeps no other state.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.DescargaAutobusDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.IDescargaAutobusDAO;

public class DescargaAutobusController {
    IDescargaAutobusDAO descargaAutobusDAO = new DescargaAutobusDAO();
    
    public DescargaAutobusController() {
    }
    
    public void uploadDescargasAutobus(String tipo) {
        descargaAutobusDAO.addNewDescargaAutobus(tipo);
    }
}
