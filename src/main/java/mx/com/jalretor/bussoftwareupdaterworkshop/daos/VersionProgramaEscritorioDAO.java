/*
 * Synchronizes desktop-program version rows in the bus database with the versions the workshop
 * database offers for the bus's brand. The constructor runs compareVersionesProgramaEscritorio
 * once, which fills the instance lists that every other method reads: brand-matched workshop
 * versions, the bus rows, and two id differences. getVersionesProgramaEscritorioToDownload and
 * getVersionesProgramaEscritorioToDelete turn those ids back into entities.
 * addNewVersionProgramaEscritorio, deleteOldVersionProgramaEscritorio and
 * updateVersionesProgramaEscritorio then write to the bus database through manager, one
 * transaction per row. Nothing here recomputes the comparison, so a new instance is needed to see
 * later changes in either database.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.MarcaWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionProgramaEscritorioWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class VersionProgramaEscritorioDAO implements IVersionProgramaEscritorioDAO {

    /**
     * Singleton progress window; the comparison, delete and update steps each set its label text.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    /**
     * manager runs every query and write on the Bus entities, while manager2 only reads the
     * Workshop entities.
     */
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    /**
     * Replaced by the single row read in the comparison; its brand id decides which workshop
     * versions apply.
     */
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();

    /**
     * Holds the bus rows as read during the comparison. updateVersionesProgramaEscritorio returns
     * this list unchanged, so rows added or removed later in the run are not reflected in it.
     */
    List<VersionProgramaEscritorioBus> versionesProgramaEscritorioBusList = new ArrayList<>();
    List<VersionProgramaEscritorioWorkshop> versionesProgramaEscritorioWorkshopList = new ArrayList<>();
    List<MarcaWorkshop> marcasWorkshopList = new ArrayList<>();

    /**
     * Each side's ids go into two lists because removeAll changes its receiver. BusIdListTemp
     * becomes bus minus workshop, and WorkshopIdListTemp2 becomes workshop minus bus, and each
     * difference needs an untouched copy of the other side.
     */
    List<Integer> versionesProgramaEscritorioBusIdListTemp = new ArrayList<>();
    List<Integer> versionesProgramaEscritorioWorkshopIdListTemp = new ArrayList<>();
    List<Integer> versionesProgramaEscritorioBusIdListTemp2 = new ArrayList<>();
    List<Integer> versionesProgramaEscritorioWorkshopIdListTemp2 = new ArrayList<>();

    /**
     * After the comparison these point at the trimmed temp lists: the ids to delete from the bus
     * and the ids to download from the workshop.
     */
    List<Integer> versionesProgramaEscritorioBusIdList = new ArrayList<>();
    List<Integer> versionesProgramaEscritorioWorkshopIdList = new ArrayList<>();

    /**
     * These result lists are fields, so a second call to the matching getter appends the same
     * entities again instead of starting empty.
     */
    List<VersionProgramaEscritorioWorkshop> versionesProgramaEscritorioWorkshopNeededList = new ArrayList<>();
    List<VersionProgramaEscritorioBus> versionesProgramaEscritorioBusToDeleteList = new ArrayList<>();

    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM VersionProgramaEscritorioBus c";
    String jpql3 = "SELECT c FROM VersionProgramaEscritorioWorkshop c";

    /**
     * Because the comparison runs in the constructor, creating the DAO needs both databases
     * reachable, and any query exception propagates out of the constructor.
     */
    public VersionProgramaEscritorioDAO() {
        this.compareVersionesProgramaEscritorio();
    }

    @Override
    public void compareVersionesProgramaEscritorio() {
        System.out.println("Comparando Versiones Programa Escritorio");
        downloadWindow.getLblDescargando().setText("Comparando Versiones Programa Escritorio...");

        // query and query2 run on the bus manager, and query3 runs on the workshop manager.
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<VersionProgramaEscritorioBus> query2 = manager.createQuery(jpql2, VersionProgramaEscritorioBus.class);
        TypedQuery<VersionProgramaEscritorioWorkshop> query3 = manager2.createQuery(jpql3, VersionProgramaEscritorioWorkshop.class);

        // getSingleResult throws NoResultException or NonUniqueResultException unless the bus
        // table holds exactly one row.
        autobusLocalBus = query.getSingleResult();

        List<VersionProgramaEscritorioWorkshop> versionesProgramaEscritorioWorkshopListTemp = query3.getResultList();

        for (VersionProgramaEscritorioWorkshop versionProgramaEscritorioWorkshop : versionesProgramaEscritorioWorkshopListTemp) {
            for (MarcaWorkshop marcaWorkshop : versionProgramaEscritorioWorkshop.getMarcaWorkshopList()) {
                // Keeps versions linked to the bus's brand. For example, with bus brand 5, a
                // version linked to brands 3 and 5 is kept and one linked only to 3 is dropped. A
                // version is added once for each matching brand entry.
                if (marcaWorkshop.getIdMarca() == autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca()) {
                    versionesProgramaEscritorioWorkshopList.add(versionProgramaEscritorioWorkshop);
                }
            }
        }

        versionesProgramaEscritorioBusList = query2.getResultList();

        versionesProgramaEscritorioBusList.forEach((versionProgramaEscritorioBus) -> {
            versionesProgramaEscritorioBusIdListTemp.add(versionProgramaEscritorioBus.getIdVersionProgramaEscritorio());
            versionesProgramaEscritorioBusIdListTemp2.add(versionProgramaEscritorioBus.getIdVersionProgramaEscritorio());
        });

        versionesProgramaEscritorioWorkshopList.forEach((versionProgramaEscritorioWorkshop) -> {
            versionesProgramaEscritorioWorkshopIdListTemp.add(versionProgramaEscritorioWorkshop.getIdVersionProgramaEscritorio());
            versionesProgramaEscritorioWorkshopIdListTemp2.add(versionProgramaEscritorioWorkshop.getIdVersionProgramaEscritorio());
        });

        // These are set differences by id, and removeAll drops every occurrence. With bus {1,2,3}
        // and workshop {2,3,4}, 1 is left to delete from the bus and 4 to download.
        versionesProgramaEscritorioBusIdListTemp.removeAll(versionesProgramaEscritorioWorkshopIdListTemp);
        versionesProgramaEscritorioWorkshopIdListTemp2.removeAll(versionesProgramaEscritorioBusIdListTemp2);

        versionesProgramaEscritorioBusIdList = versionesProgramaEscritorioBusIdListTemp;
        versionesProgramaEscritorioWorkshopIdList = versionesProgramaEscritorioWorkshopIdListTemp2;
    }

    @Override
    public List<VersionProgramaEscritorioWorkshop> getVersionesProgramaEscritorioToDownload() {
        if (versionesProgramaEscritorioWorkshopIdList.isEmpty()) {
            System.out.println("------ Todas las Versiones Programa Escritorio están actualizados -------");
        } else {
            for (Integer versionProgramaEscritorioWorkshopId : versionesProgramaEscritorioWorkshopIdList) {
                // Each missing id is reloaded from the workshop; getSingleResult throws
                // NoResultException if the row has vanished since the comparison.
                TypedQuery<VersionProgramaEscritorioWorkshop> namedQuery = manager2.createNamedQuery("VersionProgramaEscritorioWorkshop.findByIdVersionProgramaEscritorio", VersionProgramaEscritorioWorkshop.class);
                namedQuery.setParameter("idVersionProgramaEscritorio", versionProgramaEscritorioWorkshopId);
                versionesProgramaEscritorioWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return versionesProgramaEscritorioWorkshopNeededList;
    }

    @Override
    public List<VersionProgramaEscritorioBus> getVersionesProgramaEscritorioToDelete() {
        if (versionesProgramaEscritorioBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Versiones Programa Escritorio del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Versiones Programa Escritorio...");
            for (Integer versionProgramaEscritorioBusId : versionesProgramaEscritorioBusIdList) {
                // Loads through manager, so the entities are managed there, which remove in
                // deleteOldVersionProgramaEscritorio requires.
                TypedQuery<VersionProgramaEscritorioBus> namedQuery = manager.createNamedQuery("VersionProgramaEscritorioBus.findByIdVersionProgramaEscritorio", VersionProgramaEscritorioBus.class);
                namedQuery.setParameter("idVersionProgramaEscritorio", versionProgramaEscritorioBusId);
                versionesProgramaEscritorioBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return versionesProgramaEscritorioBusToDeleteList;
    }

    @Override
    public VersionProgramaEscritorioBus addNewVersionProgramaEscritorio(VersionProgramaEscritorioWorkshop versionProgramaEscritorioWorkshop) {
        VersionProgramaEscritorioBus versionProgramaEscritorioBus = new VersionProgramaEscritorioBus();
        try {
            versionProgramaEscritorioBus.setIdVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getIdVersionProgramaEscritorio());
            // The program is referenced by a new instance carrying only the workshop program's id.
            // A workshop version with no program throws NullPointerException, which the catch
            // below does not handle.
            ProgramaEscritorioBus programaEscritorioBus = new ProgramaEscritorioBus(versionProgramaEscritorioWorkshop.getIdProgramaEscritorio().getIdProgramaEscritorio());
            versionProgramaEscritorioBus.setIdProgramaEscritorio(programaEscritorioBus);
            versionProgramaEscritorioBus.setVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getVersionProgramaEscritorio());
            versionProgramaEscritorioBus.setNotaVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getNotaVersionProgramaEscritorio());
            versionProgramaEscritorioBus.setNombreArchivoVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getNombreArchivoVersionProgramaEscritorio());
            // The local path is a fixed base folder plus the program's folder name from the
            // workshop; a folder named Foo gives /home/autobus/Software/ProgramasEscritorio/Foo.
            versionProgramaEscritorioBus.setRutaVersionProgramaEscritorio("/home/autobus/Software/ProgramasEscritorio/" + versionProgramaEscritorioWorkshop.getIdProgramaEscritorio().getNombreCarpetaProgramaEscritorio());
            versionProgramaEscritorioBus.setFechaAltaVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getFechaAltaVersionProgramaEscritorio());

            // A PersistenceException from persist or commit is logged and rolled back, and null
            // is returned.
            manager.getTransaction().begin();
            manager.persist(versionProgramaEscritorioBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva VersionProgramaEscritorio en el autobús");
            ex.printStackTrace();
            versionProgramaEscritorioBus = null;
            // A failed commit already ends the transaction, and rollback on an inactive one throws
            // IllegalStateException, so rollback runs only while the transaction is still open.
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }

        return versionProgramaEscritorioBus;
    }

    /**
     * Returns the version label captured before removal, so the caller can name it even though the
     * entity is gone. The result is null if reading the label or the removal throws.
     */
    @Override
    public String deleteOldVersionProgramaEscritorio(VersionProgramaEscritorioBus versionProgramaEscritorioBus) {
        String nombre = null;

        try {
            // The label is read first, because after remove and commit the entity no longer stands
            // for a stored row.
            nombre = versionProgramaEscritorioBus.getVersionProgramaEscritorio();
            manager.getTransaction().begin();
            // remove needs an entity managed by manager, such as those from
            // getVersionesProgramaEscritorioToDelete. A detached one throws
            // IllegalArgumentException, which is not a PersistenceException and escapes the catch.
            manager.remove(versionProgramaEscritorioBus);
            manager.getTransaction().commit();

        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando una VersionProgramaEscritorio sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }

        return nombre;
    }

    @Override
    public List<VersionProgramaEscritorioBus> updateVersionesProgramaEscritorio() {
        if (versionesProgramaEscritorioWorkshopList.isEmpty()) {
            System.out.println("------ No hay Versiones Programa Escritorio en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Versiones Programa Escritorio...");
            // Walks every brand-matched workshop version, not only new ones, so rows already on
            // the bus are refreshed on each run.
            for (VersionProgramaEscritorioWorkshop versionProgramaEscritorioWorkshop : versionesProgramaEscritorioWorkshopList) {
                try {
                    // find returns null for a version missing on the bus, because its add failed:
                    // there is no row to update, and the next run downloads it again.
                    VersionProgramaEscritorioBus versionProgramaEscritorioBusTemp = manager.find(VersionProgramaEscritorioBus.class, versionProgramaEscritorioWorkshop.getIdVersionProgramaEscritorio());
                    if (versionProgramaEscritorioBusTemp == null) {
                        continue;
                    }

                    VersionProgramaEscritorioBus versionProgramaEscritorioBus = new VersionProgramaEscritorioBus();
                    versionProgramaEscritorioBus.setIdVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getIdVersionProgramaEscritorio());
                    ProgramaEscritorioBus programaEscritorioBus = new ProgramaEscritorioBus(versionProgramaEscritorioWorkshop.getIdProgramaEscritorio().getIdProgramaEscritorio());
                    versionProgramaEscritorioBus.setIdProgramaEscritorio(programaEscritorioBus);
                    versionProgramaEscritorioBus.setVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getVersionProgramaEscritorio());
                    versionProgramaEscritorioBus.setNotaVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getNotaVersionProgramaEscritorio());
                    versionProgramaEscritorioBus.setNombreArchivoVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getNombreArchivoVersionProgramaEscritorio());
                    // The route is kept from the bus row rather than rebuilt, so the local path
                    // set at add time survives the update.
                    versionProgramaEscritorioBus.setRutaVersionProgramaEscritorio(versionProgramaEscritorioBusTemp.getRutaVersionProgramaEscritorio());
                    versionProgramaEscritorioBus.setFechaAltaVersionProgramaEscritorio(versionProgramaEscritorioWorkshop.getFechaAltaVersionProgramaEscritorio());

                    manager.getTransaction().begin();
                    // merge finds the row by id and copies this unmanaged instance's state onto
                    // it.
                    manager.merge(versionProgramaEscritorioBus);
                    manager.getTransaction().commit();

                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una VersionProgramaEscritorio en el autobús");
                    ex.printStackTrace();
                    // Each version commits on its own, so a failure rolls back only that version
                    // and the loop goes on with the next.
                    if (manager.getTransaction().isActive()) {
                        manager.getTransaction().rollback();
                    }
                }
            }
        }

        return versionesProgramaEscritorioBusList;
    }

}
