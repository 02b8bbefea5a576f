package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.ProgramaEscritorioBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.ProgramaEscritorioWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class ProgramaEscritorioDAO implements IProgramaEscritorioDAO{

    DownloadWindow downloadWindow;
    JPAConnection jpa;
    EntityManager manager;
    EntityManager manager2;
    List<ProgramaEscritorioBus> programasEscritorioBusList;    //FOUND IN BUS
    List<ProgramaEscritorioWorkshop> programasEscritorioWorkshopList; //FOUND IN WORKSHOP
    List<Integer> programasEscritorioBusIdListTemp;
    List<Integer> programasEscritorioWorkshopIdListTemp;
    List<Integer> programasEscritorioBusIdListTemp2;
    List<Integer> programasEscritorioWorkshopIdListTemp2;
    List<Integer> programasEscritorioBusIdList;
    List<Integer> programasEscritorioWorkshopIdList;
    List<ProgramaEscritorioWorkshop> programasEscritorioWorkshopNeededList;
    List<ProgramaEscritorioBus> programasEscritorioBusToDeleteList;
    String jpql;
    String jpql2;

    //AUTO CONSTRUCTOR
    public ProgramaEscritorioDAO() {
        this.downloadWindow = DownloadWindow.returnDownloadWindow();
        this.jpa = JPAConnection.returnJPAConnection();
        this.manager = jpa.getManager();
        this.manager2 = jpa.getManager2();
        this.programasEscritorioBusList = new ArrayList<>();
        this.programasEscritorioWorkshopList = new ArrayList<>();
        this.programasEscritorioBusIdListTemp = new ArrayList<>();
        this.programasEscritorioWorkshopIdListTemp = new ArrayList<>();
        this.programasEscritorioBusIdListTemp2 = new ArrayList<>();
        this.programasEscritorioWorkshopIdListTemp2 = new ArrayList<>();
        this.programasEscritorioBusIdList = new ArrayList<>();
        this.programasEscritorioWorkshopIdList = new ArrayList<>();
        this.programasEscritorioWorkshopNeededList = new ArrayList<>();
        this.programasEscritorioBusToDeleteList = new ArrayList<>();
        this.jpql = "SELECT c FROM ProgramaEscritorioBus c";
        this.jpql2 = "SELECT c FROM ProgramaEscritorioWorkshop c";

        // The constructor runs the comparison at once, so the id lists are ready when the DAO is
        // handed out, and it queries both databases during construction.
        compareProgramasEscritorio();
    }   //FIN AUTO CONSTRUCTOR


    //COMPARA LOS PROGRAMAS ESCRITORIO EXISTENTES EN EL AUTOBUS CON LOS DEL TALLER PARA DETERMINAR CUALES DESCARGAR Y CUALES ELIMINAR
    //ASIGNA LOS RESULTADOS A LAS LISTAS Y LISTAS CORRESPONDIENTES
    @Override
    public void compareProgramasEscritorio() {
        System.out.println("Comparando Programas Escritorio");
        downloadWindow.getLblDescargando().setText("Comparando Programas Escritorio...");

        //POPULATING BUS AND WORKSHOP LISTS
        TypedQuery<ProgramaEscritorioBus> query = manager.createQuery(jpql, ProgramaEscritorioBus.class);
        TypedQuery<ProgramaEscritorioWorkshop> query2 = manager2.createQuery(jpql2, ProgramaEscritorioWorkshop.class);
        programasEscritorioBusList = query.getResultList();
        programasEscritorioWorkshopList = query2.getResultList();

        //CLONING BUS LIST INTO SEVERAL TEMP LISTS FOR BASIC ID COMPARISSON
        programasEscritorioBusList.forEach(programaEscritorioBus -> {
            programasEscritorioBusIdListTemp.add(programaEscritorioBus.getIdProgramaEscritorio());
            programasEscritorioBusIdListTemp2.add(programaEscritorioBus.getIdProgramaEscritorio());
        });

        //CLONING WORKSHOP LIST INTO SEVERAL TEMP LISTS FOR BASIC ID COMPARISSON
        programasEscritorioWorkshopList.forEach(programaEscritorioWorkshop -> {
            programasEscritorioWorkshopIdListTemp.add(programaEscritorioWorkshop.getIdProgramaEscritorio());
            programasEscritorioWorkshopIdListTemp2.add(programaEscritorioWorkshop.getIdProgramaEscritorio());
        });

        //COMPARISSON TO TAKE THOSE THAT ARE INSIDE THE BUS, BUT NOT INSIDE THE WORKSHOP AND VICE VERSA
        programasEscritorioBusIdListTemp.removeAll(programasEscritorioWorkshopIdListTemp);
        // This removal uses the second bus copy, which still holds every bus id. The first copy
        // was already reduced on the line above, and using it here would leave ids present in both
        // databases marked for download.
        programasEscritorioWorkshopIdListTemp2.removeAll(programasEscritorioBusIdListTemp2);
        // Plain reference assignment, not a copy, so the Temp list and this field are the same
        // list. The assignment only ever happens once per compare, so a repeated compare would
        // append to the Temp lists that are already filled.
        programasEscritorioBusIdList = programasEscritorioBusIdListTemp;
        programasEscritorioWorkshopIdList = programasEscritorioWorkshopIdListTemp2;
    }


    //RETURNS A LIST WITH ALL THE OBJECTS TO DOWNLOAD INSIDE THE BUS
    @Override
    public List<ProgramaEscritorioWorkshop> getProgramasEscritorioToDownload() {
        if (programasEscritorioWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Programas Escritorio están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Programas Escritorio...");
            for (Integer programaEscritorioWorkshopId : programasEscritorioWorkshopIdList) {
                TypedQuery<ProgramaEscritorioWorkshop> namedQuery = manager2.createNamedQuery("ProgramaEscritorioWorkshop.findByIdProgramaEscritorio", ProgramaEscritorioWorkshop.class);
                namedQuery.setParameter("idProgramaEscritorio", programaEscritorioWorkshopId);
                // getSingleResult throws if the id no longer matches exactly one workshop row, and
                // that exception is not caught here.
                programasEscritorioWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        // Results accumulate in a field, so calling this twice returns each entry twice.
        return programasEscritorioWorkshopNeededList;
    }

    //RETURNS A LIST WITH ALL THE OBJECTS TO DELETE INSIDE THE BUS
    @Override
    public List<ProgramaEscritorioBus> getProgramasEscritorioToDelete() {
        if (programasEscritorioBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Programas Escritorio del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Programas Escritorio...");
            for (Integer programaEscritorioBusId : programasEscritorioBusIdList) {
                TypedQuery<ProgramaEscritorioBus> namedQuery = manager.createNamedQuery("ProgramaEscritorioBus.findByIdProgramaEscritorio", ProgramaEscritorioBus.class);
                namedQuery.setParameter("idProgramaEscritorio", programaEscritorioBusId);
                programasEscritorioBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        // Same accumulation rule as the download list: a second call appends the same bus entities
        // again.
        return programasEscritorioBusToDeleteList;
    }

    //ADDs A NEW PROGRAMA ESCRITORIO INTO THE DATABASE INSIDE THE BUS
    @Override
    public ProgramaEscritorioBus addNewProgramaEscritorio(ProgramaEscritorioWorkshop programaEscritorioWorkshop) {
        ProgramaEscritorioBus programaEscritorioBus = new ProgramaEscritorioBus();
        try {
            programaEscritorioBus.setIdProgramaEscritorio(programaEscritorioWorkshop.getIdProgramaEscritorio());
            programaEscritorioBus.setNombreProgramaEscritorio(programaEscritorioWorkshop.getNombreProgramaEscritorio());
            programaEscritorioBus.setNombreCarpetaProgramaEscritorio(programaEscritorioWorkshop.getNombreCarpetaProgramaEscritorio());
            // The transaction is begun and committed on the bus manager. If persist or commit
            // throws, the failure is printed, the transaction rolled back and null returned.
            manager.getTransaction().begin();
            manager.persist(programaEscritorioBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Programa Escritorio en el autobús");
            ex.printStackTrace();
            programaEscritorioBus = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        // null tells the caller that the program was not inserted.
        return programaEscritorioBus;
    }

    //DELETES AN OLD PROGRAMA ESCRITORIO FROM THE DATABASE OF THE BUS
    @Override
    public String deleteOldProgramaEscritorio(ProgramaEscritorioBus programaEscritorioBus) {
        String nombre = null;
        try {
            nombre = programaEscritorioBus.getNombreProgramaEscritorio();
            manager.getTransaction().begin();
            // remove needs an entity managed by this same bus manager, such as the ones fetched by
            // getProgramasEscritorioToDelete.
            manager.remove(programaEscritorioBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Programa Escritorio sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        // The name is read before the removal. It is null if the delete failed.
        return nombre;
    }

    //UPDATES ALL THE PROGRAMAS ESCRITORIO INSIDE THE BUS WITH THE VALUES INSIDE THE WORKSHOP
    @Override
    public List<ProgramaEscritorioBus> updateProgramasEscritorio() {
        if (programasEscritorioWorkshopList.isEmpty()) {
            System.out.println("------ No hay Programas Escritorio en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Programas Escritorio...");
            for (ProgramaEscritorioWorkshop programaEscritorioWorkshop : programasEscritorioWorkshopList) {
                try {
                    ProgramaEscritorioBus programaEscritorioBus = new ProgramaEscritorioBus();
                    programaEscritorioBus.setIdProgramaEscritorio(programaEscritorioWorkshop.getIdProgramaEscritorio());
                    programaEscritorioBus.setNombreProgramaEscritorio(programaEscritorioWorkshop.getNombreProgramaEscritorio());
                    programaEscritorioBus.setNombreCarpetaProgramaEscritorio(programaEscritorioWorkshop.getNombreCarpetaProgramaEscritorio());
                    manager.getTransaction().begin();
                    // merge inserts or overwrites by id, so every workshop row is copied over the
                    // bus row with the same id, including rows just added.
                    manager.merge(programaEscritorioBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Programa Escritorio en el autobús");
                    ex.printStackTrace();
                    if (manager.getTransaction().isActive()) {
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // The list returned is the bus snapshot taken at compare time, not the merged values.
        return programasEscritorioBusList;
    }
}   //FIN CLASS PROGRAMA ESCRITORIO DAO
