/*
 * Synchronizes script records from the workshop database into the bus database through two JPA
 * entity managers, one per side. Construction loads both tables and computes the ID differences at
 * once, so the download and delete getters only resolve those IDs back into entities. addNewScript
 * and deleteOldScript take the entities those getters return, and updateScripts merges every
 * workshop script onto the bus. All writes go through the bus manager with one transaction per
 * record, and a failed record is rolled back and either reported by a null result or skipped.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.ScriptWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class ScriptDAO implements IScriptDAO{

    DownloadWindow downloadWindow;
    JPAConnection jpa;
    /**
     * Bus-side manager: it reads ScriptBus rows and carries every write in this class.
     */
    EntityManager manager;
    /**
     * Workshop-side manager, used here only to read ScriptWorkshop rows.
     */
    EntityManager manager2;
    List<ScriptBus> scriptsBusList;    //FOUND IN BUS
    List<ScriptWorkshop> scriptsWorkshopList; //FOUND IN WORKSHOP
    /**
     * Each side's IDs are kept in two copies because removeAll changes the list it is called on,
     * and each difference needs the other side's list untouched.
     */
    List<Integer> scriptsBusIdListTemp;
    List<Integer> scriptsWorkshopIdListTemp;
    List<Integer> scriptsBusIdListTemp2;
    List<Integer> scriptsWorkshopIdListTemp2;
    /**
     * IDs on the bus but not in the workshop, which are the scripts to delete; after
     * compareScripts it is the same object as scriptsBusIdListTemp.
     */
    List<Integer> scriptsBusIdList;
    /**
     * IDs in the workshop but not on the bus, which are the scripts to download; after
     * compareScripts it is the same object as scriptsWorkshopIdListTemp2.
     */
    List<Integer> scriptsWorkshopIdList;
    List<ScriptWorkshop> scriptsWorkshopNeededList;
    List<ScriptBus> scriptsBusToDeleteList;
    /**
     * JPQL reading every row of one side: jpql runs on manager and jpql2 on manager2.
     */
    String jpql;
    String jpql2;

    //AUTO CONSTRUCTOR
    public ScriptDAO() {
        this.downloadWindow = DownloadWindow.returnDownloadWindow();
        this.jpa = JPAConnection.returnJPAConnection();
        this.manager = jpa.getManager();
        this.manager2 = jpa.getManager2();
        // Every list is created before compareScripts runs, because that method adds IDs straight
        // into the temp lists.
        this.scriptsBusList = new ArrayList<>();
        this.scriptsWorkshopList = new ArrayList<>();
        this.scriptsBusIdListTemp = new ArrayList<>();
        this.scriptsWorkshopIdListTemp = new ArrayList<>();
        this.scriptsBusIdListTemp2 = new ArrayList<>();
        this.scriptsWorkshopIdListTemp2 = new ArrayList<>();
        this.scriptsBusIdList = new ArrayList<>();
        this.scriptsWorkshopIdList = new ArrayList<>();
        this.scriptsWorkshopNeededList = new ArrayList<>();
        this.scriptsBusToDeleteList = new ArrayList<>();
        this.jpql = "SELECT c FROM ScriptBus c";
        this.jpql2 = "SELECT c FROM ScriptWorkshop c";

        // Creating a ScriptDAO queries both databases and updates the status label, and any
        // exception from those queries propagates out of the constructor.
        compareScripts();
    }   //FIN AUTO CONSTRUCTOR


    //COMPARA LOS SCRIPTS EXISTENTES EN EL AUTOBUS CON LOS DEL TALLER PARA DETERMINAR CUALES DESCARGAR Y CUALES ELIMINAR
    //ASIGNA LOS RESULTADOS A LAS LISTAS Y LISTAS CORRESPONDIENTES
    @Override
    public void compareScripts() {
        System.out.println("Comparando Scripts");
        downloadWindow.getLblDescargando().setText("Comparando Scripts...");

        //POPULATING BUS AND WORKSHOP LISTS
        TypedQuery<ScriptBus> query = manager.createQuery(jpql, ScriptBus.class);
        TypedQuery<ScriptWorkshop> query2 = manager2.createQuery(jpql2, ScriptWorkshop.class);
        scriptsBusList = query.getResultList();
        scriptsWorkshopList = query2.getResultList();

        //CLONING BUS LIST INTO SEVERAL TEMP LISTS FOR BASIC ID COMPARISSON
        scriptsBusList.forEach(scriptBus -> {
            scriptsBusIdListTemp.add(scriptBus.getIdScript());
            scriptsBusIdListTemp2.add(scriptBus.getIdScript());
        });

        //CLONING WORKSHOP LIST INTO SEVERAL TEMP LISTS FOR BASIC ID COMPARISSON
        scriptsWorkshopList.forEach(scriptWorkshop -> {
            scriptsWorkshopIdListTemp.add(scriptWorkshop.getIdScript());
            scriptsWorkshopIdListTemp2.add(scriptWorkshop.getIdScript());
        });

        //COMPARISSON TO TAKE THOSE THAT ARE INSIDE THE BUS, BUT NOT INSIDE THE WORKSHOP AND VICE VERSA
        scriptsBusIdListTemp.removeAll(scriptsWorkshopIdListTemp);
        // Against the untouched bus copy [1,2,3], the workshop copy [2,3,4] becomes [4], the
        // script to download.
        scriptsWorkshopIdListTemp2.removeAll(scriptsBusIdListTemp2);
        // These assignments alias the temp lists rather than copying them.
        scriptsBusIdList = scriptsBusIdListTemp;
        scriptsWorkshopIdList = scriptsWorkshopIdListTemp2;
    }


    //RETURNS A LIST WITH ALL THE OBJECTS TO DOWNLOAD INSIDE THE BUS
    @Override
    public List<ScriptWorkshop> getScriptsToDownload() {
        // An empty difference only prints a console message, and the needed list is returned as it
        // stands.
        if (scriptsWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Scripts están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Scripts...");
            for (Integer scriptWorkshopId : scriptsWorkshopIdList) {
                // Each ID is read back from the workshop with a named query; getSingleResult
                // throws if the row is missing or not unique, and nothing here catches it.
                TypedQuery<ScriptWorkshop> namedQuery = manager2.createNamedQuery("ScriptWorkshop.findByIdScript", ScriptWorkshop.class);
                namedQuery.setParameter("idScript", scriptWorkshopId);
                // Results are appended to the field list, and that same list is what gets
                // returned.
                scriptsWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return scriptsWorkshopNeededList;
    }

    //RETURNS A LIST WITH ALL THE OBJECTS TO DELETE INSIDE THE BUS
    @Override
    public List<ScriptBus> getScriptsToDelete() {
        if (scriptsBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Scripts del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Scripts...");
            for (Integer scriptBusId : scriptsBusIdList) {
                // The entities come from the bus manager, which is the same manager whose remove
                // deleteOldScript later calls.
                TypedQuery<ScriptBus> namedQuery = manager.createNamedQuery("ScriptBus.findByIdScript", ScriptBus.class);
                namedQuery.setParameter("idScript", scriptBusId);
                scriptsBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return scriptsBusToDeleteList;
    }

    //ADDs A NEW SCRIPT INTO THE DATABASE INSIDE THE BUS
    @Override
    public ScriptBus addNewScript(ScriptWorkshop scriptWorkshop) {
        ScriptBus scriptBus = new ScriptBus();
        try {
            scriptBus.setIdScript(scriptWorkshop.getIdScript());
            // Only the type's ID is carried over: a new TipoScriptBus is built from it, so the bus
            // row points at the bus type with that ID.
            TipoScriptBus tipoScriptBus = new TipoScriptBus(scriptWorkshop.getIdTipoScript().getIdTipoScript());
            scriptBus.setIdTipoScript(tipoScriptBus);
            scriptBus.setNombreScript(scriptWorkshop.getNombreScript());
            scriptBus.setNombreCarpetaScript(scriptWorkshop.getNombreCarpetaScript());
            // The setters run before begin, so an exception they throw escapes the method before
            // any transaction is open.
            manager.getTransaction().begin();
            manager.persist(scriptBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Script en el autobús");
            ex.printStackTrace();
            scriptBus = null;
            // The rollback happens only if the transaction is still active, because a failed
            // commit may already have ended it.
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        // null when the persist failed.
        return scriptBus;
    }

    //DELETES AN OLD SCRIPT FROM THE DATABASE OF THE BUS
    @Override
    public String deleteOldScript(ScriptBus scriptBus) {
        String nombre = null;
        try {
            nombre =scriptBus.getNombreScript();
            manager.getTransaction().begin();
            // remove needs an entity managed by this manager, such as one returned by
            // getScriptsToDelete.
            manager.remove(scriptBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Script sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        // Read before removal; null if the delete fails.
        return nombre;
    }

    //UPDATES ALL THE SCRIPTS INSIDE THE BUS WITH THE VALUES INSIDE THE WORKSHOP
    @Override
    public List<ScriptBus> updateScripts() {
        // The loop works from the full workshop list loaded by compareScripts, not from the
        // difference, so scripts already on the bus are written again.
        if (scriptsWorkshopList.isEmpty()) {
            System.out.println("------ No hay Scripts en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Scripts...");
            for (ScriptWorkshop scriptWorkshop : scriptsWorkshopList) {
                try {
                    // This is a new detached instance carrying the workshop ID; merge copies its
                    // state onto the bus row with that ID, or inserts one if none exists.
                    ScriptBus scriptBus = new ScriptBus();
                    scriptBus.setIdScript(scriptWorkshop.getIdScript());
                    TipoScriptBus tipoScriptBus = new TipoScriptBus(scriptWorkshop.getIdTipoScript().getIdTipoScript());
                    scriptBus.setIdTipoScript(tipoScriptBus);
                    scriptBus.setNombreScript(scriptWorkshop.getNombreScript());
                    scriptBus.setNombreCarpetaScript(scriptWorkshop.getNombreCarpetaScript());
                    // Each script gets its own transaction, so a failure rolls back only that
                    // script and the loop continues.
                    manager.getTransaction().begin();
                    manager.merge(scriptBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Script en el autobús");
                    ex.printStackTrace();
                    if (manager.getTransaction().isActive()) {
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // The method returns the bus list read by compareScripts, not the instances that merge
        // returns.
        return scriptsBusList;
    }
}   //FIN CLASS SCRIPT DAO
