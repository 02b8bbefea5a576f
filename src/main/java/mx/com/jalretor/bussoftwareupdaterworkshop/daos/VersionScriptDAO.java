/*
 * Keeps the bus database's script version rows in step with the workshop script versions linked to
 * the bus's brand. The constructor calls compareVersionesScript once, and the lists it fills are
 * the shared state for the rest. The download and delete getters rebuild entities from the two id
 * differences, and add, delete and update write bus rows through manager, each in its own
 * transaction. The workshop side is only read, through manager2.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.MarcaWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionScriptWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class VersionScriptDAO implements IVersionScriptDAO {

    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager is used for Bus entities and all writes; manager2 is used only to read Workshop
     * entities.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();

    /**
     * Holds the bus rows as of the comparison; updateVersionesScript returns this list without
     * reloading it.
     */
    List<VersionScriptBus> versionesScriptBusList = new ArrayList<>();
    List<VersionScriptWorkshop> versionesScriptWorkshopList = new ArrayList<>();
    List<MarcaWorkshop> marcasWorkshopList = new ArrayList<>();

    /**
     * The temp lists come in pairs, because removeAll mutates the list it is called on while the
     * opposite side needs its original ids.
     */
    List<Integer> versionesScriptBusIdListTemp = new ArrayList<>();
    List<Integer> versionesScriptWorkshopIdListTemp = new ArrayList<>();
    List<Integer> versionesScriptBusIdListTemp2 = new ArrayList<>();
    List<Integer> versionesScriptWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * After compareVersionesScript these alias the trimmed lists: bus ids absent from the
     * workshop, and workshop ids absent from the bus.
     */
    List<Integer> versionesScriptBusIdList = new ArrayList<>();
    List<Integer> versionesScriptWorkshopIdList = new ArrayList<>();

    /**
     * These are filled by the getters and never cleared, so repeated calls accumulate duplicates.
     */
    List<VersionScriptWorkshop> versionesScriptWorkshopNeededList = new ArrayList<>();
    List<VersionScriptBus> versionesScriptBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM VersionScriptBus c";
    String jpql3 = "SELECT c FROM VersionScriptWorkshop c";

    /**
     * Construction fails with the query's exception if either database cannot be read.
     */
    public VersionScriptDAO() {
        this.compareVersionesScript();
    }

    @Override
    public void compareVersionesScript() {
        System.out.println("Comparando Versiones Script");
        downloadWindow.getLblDescargando().setText("Comparando Versiones Script...");

        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<VersionScriptBus> query2 = manager.createQuery(jpql2, VersionScriptBus.class);
        TypedQuery<VersionScriptWorkshop> query3 = manager2.createQuery(jpql3, VersionScriptWorkshop.class);

        // Exactly one bus row must exist, otherwise getSingleResult throws.
        autobusLocalBus = query.getSingleResult();

        List<VersionScriptWorkshop> versionesScriptWorkshopListTemp = query3.getResultList();

        for (VersionScriptWorkshop versionScriptWorkshop : versionesScriptWorkshopListTemp) {
            for (MarcaWorkshop marcaWorkshop : versionScriptWorkshop.getMarcaWorkshopList()) {
                // Filters workshop versions by the bus's brand id. A version with two entries for
                // that brand would be added twice.
                if (marcaWorkshop.getIdMarca() == autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca()) {
                    versionesScriptWorkshopList.add(versionScriptWorkshop);
                }
            }
        }

        versionesScriptBusList = query2.getResultList();

        versionesScriptBusList.forEach((versionScriptBus) -> {
            versionesScriptBusIdListTemp.add(versionScriptBus.getIdVersionScript());
            versionesScriptBusIdListTemp2.add(versionScriptBus.getIdVersionScript());
        });

        versionesScriptWorkshopList.forEach((versionScriptWorkshop) -> {
            versionesScriptWorkshopIdListTemp.add(versionScriptWorkshop.getIdVersionScript());
            versionesScriptWorkshopIdListTemp2.add(versionScriptWorkshop.getIdVersionScript());
        });

        // For example, bus {7,8} and workshop {8,9} give 7 to delete and 9 to download.
        versionesScriptBusIdListTemp.removeAll(versionesScriptWorkshopIdListTemp);
        versionesScriptWorkshopIdListTemp2.removeAll(versionesScriptBusIdListTemp2);

        versionesScriptBusIdList = versionesScriptBusIdListTemp;
        versionesScriptWorkshopIdList = versionesScriptWorkshopIdListTemp2;
    }

    @Override
    public List<VersionScriptWorkshop> getVersionesScriptToDownload() {
        if (versionesScriptWorkshopIdList.isEmpty()) {
            System.out.println("------ Todas las Versiones Script están actualizados -------");
        } else {
            for (Integer versionScriptWorkshopId : versionesScriptWorkshopIdList) {
                // Reloads each id from the workshop; an id deleted there since the comparison
                // makes getSingleResult throw NoResultException.
                TypedQuery<VersionScriptWorkshop> namedQuery = manager2.createNamedQuery("VersionScriptWorkshop.findByIdVersionScript", VersionScriptWorkshop.class);
                namedQuery.setParameter("idVersionScript", versionScriptWorkshopId);
                versionesScriptWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return versionesScriptWorkshopNeededList;
    }

    @Override
    public List<VersionScriptBus> getVersionesScriptToDelete() {
        if (versionesScriptBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Versiones Script del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Versiones Script...");
            for (Integer versionScriptBusId : versionesScriptBusIdList) {
                // Entities come from manager, so they are managed and can be passed to remove
                // later.
                TypedQuery<VersionScriptBus> namedQuery = manager.createNamedQuery("VersionScriptBus.findByIdVersionScript", VersionScriptBus.class);
                namedQuery.setParameter("idVersionScript", versionScriptBusId);
                versionesScriptBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return versionesScriptBusToDeleteList;
    }

    @Override
    public VersionScriptBus addNewVersionScript(VersionScriptWorkshop versionScriptWorkshop) {
        VersionScriptBus versionScriptBus = new VersionScriptBus();
        try {
            versionScriptBus.setIdVersionScript(versionScriptWorkshop.getIdVersionScript());
            // The script is referenced by id alone, through a new instance.
            ScriptBus scriptBus = new ScriptBus(versionScriptWorkshop.getIdScript().getIdScript());
            versionScriptBus.setIdScript(scriptBus);
            versionScriptBus.setVersionScript(versionScriptWorkshop.getVersionScript());
            versionScriptBus.setNotaVersionScript(versionScriptWorkshop.getNotaVersionScript());
            versionScriptBus.setNombreArchivoVersionScript(versionScriptWorkshop.getNombreArchivoVersionScript());
            // The path joins the fixed scripts base folder with the workshop script's folder name.
            versionScriptBus.setRutaVersionScript("/home/autobus/Software/Scripts/" + versionScriptWorkshop.getIdScript().getNombreCarpetaScript());
            versionScriptBus.setFechaAltaVersionScript(versionScriptWorkshop.getFechaAltaVersionScript());

            // Failures are logged and rolled back, and null is returned.
            manager.getTransaction().begin();
            manager.persist(versionScriptBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva VersionScript en el autobús");
            ex.printStackTrace();
            versionScriptBus = null;
            // Rollback runs only while the transaction is open, since a failed commit has already
            // closed it and rollback would then throw.
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }

        return versionScriptBus;
    }

    /**
     * Reads the label before removal so the caller can still report it; returns null if that read
     * or the removal fails.
     */
    @Override
    public String deleteOldVersionScript(VersionScriptBus versionScriptBus) {
        String nombre = null;

        try {
            // The label is captured before removal, so the caller can report it afterwards.
            nombre = versionScriptBus.getVersionScript();
            manager.getTransaction().begin();
            // The entity must be managed by manager, or remove throws IllegalArgumentException,
            // which this catch does not handle.
            manager.remove(versionScriptBus);
            manager.getTransaction().commit();

        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando una VersionScript sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }

        return nombre;
    }

    @Override
    public List<VersionScriptBus> updateVersionesScript() {
        if (versionesScriptWorkshopList.isEmpty()) {
            System.out.println("------ No hay Versiones Script en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Versiones Script...");
            // Every brand-matched workshop version is rewritten on the bus each run, not just new
            // ones.
            for (VersionScriptWorkshop versionScriptWorkshop : versionesScriptWorkshopList) {
                try {
                    // A null from find, for a version whose add failed, leaves nothing to update;
                    // the next run downloads it again.
                    VersionScriptBus versionScriptBusTemp = manager.find(VersionScriptBus.class, versionScriptWorkshop.getIdVersionScript());
                    if (versionScriptBusTemp == null) {
                        continue;
                    }

                    VersionScriptBus versionScriptBus = new VersionScriptBus();
                    versionScriptBus.setIdVersionScript(versionScriptWorkshop.getIdVersionScript());
                    ScriptBus scriptBus = new ScriptBus(versionScriptWorkshop.getIdScript().getIdScript());
                    versionScriptBus.setIdScript(scriptBus);
                    versionScriptBus.setVersionScript(versionScriptWorkshop.getVersionScript());
                    versionScriptBus.setNotaVersionScript(versionScriptWorkshop.getNotaVersionScript());
                    versionScriptBus.setNombreArchivoVersionScript(versionScriptWorkshop.getNombreArchivoVersionScript());
                    // The route comes from the existing bus row, keeping the local path set when
                    // the version was added.
                    versionScriptBus.setRutaVersionScript(versionScriptBusTemp.getRutaVersionScript());
                    versionScriptBus.setFechaAltaVersionScript(versionScriptWorkshop.getFechaAltaVersionScript());

                    manager.getTransaction().begin();
                    // merge applies this instance's state to the stored row with the same id.
                    manager.merge(versionScriptBus);
                    manager.getTransaction().commit();

                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una VersionScript en el autobús");
                    ex.printStackTrace();
                    // A failure affects only this version; the loop continues with the next.
                    if (manager.getTransaction().isActive()) {
                        manager.getTransaction().rollback();
                    }
                }
            }
        }

        return versionesScriptBusList;
    }

}
