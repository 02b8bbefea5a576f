/*
 * Syncs script-type records through the DAO without touching the file system. deleteTiposScript
 * removes each type the DAO lists for deletion. addUpdateTiposScript adds each type listed for
 * download and then asks the DAO to update the existing ones.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.controllers;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.daos.ITipoScriptDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.daos.TipoScriptDAO;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.TipoScriptWorkshop;

public class TipoScriptController {

    ITipoScriptDAO tipoScriptDAO = new TipoScriptDAO();
    boolean flag = false;
    boolean flag2 = false;
    boolean flagUpdate = true;

    public TipoScriptController() {
    }

    public void deleteTiposScript() {
        List<TipoScriptBus> tiposScriptToDelete = tipoScriptDAO.getTiposScriptToDelete();
        for (TipoScriptBus tipoScriptBus : tiposScriptToDelete) {
            tipoScriptDAO.deleteOldTipoScript(tipoScriptBus);
        }
    }

    public void addUpdateTiposScript() {
        List<TipoScriptWorkshop> tiposScriptToDownload = tipoScriptDAO.getTiposScriptToDownload();
        for (TipoScriptWorkshop tipoScriptWorkshop : tiposScriptToDownload) {
            // Each type is added one at a time in list order; the bulk update below runs only
            // after all of them are added.
            tipoScriptDAO.addNewTipoScript(tipoScriptWorkshop);
        }
        // Runs even when no new types were listed.
        tipoScriptDAO.updateTiposScript();
    }
}
