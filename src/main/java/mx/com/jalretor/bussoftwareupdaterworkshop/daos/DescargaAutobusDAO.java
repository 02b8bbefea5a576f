package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.AutobusWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.DescargaAutobusWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.EstadoDescargaAutobusWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Language;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Records the result of a bus download in the workshop database and then ends the JVM.
 */
public class DescargaAutobusDAO implements IDescargaAutobusDAO {

    // Singleton con texto en diferente idioma
    Language language = Language.getLocalLanguage();
    
    // Singlenton que llama a la ventana de descarga
    // para insertardarle texto según la acción que se está realizando
    // ("Descargando...", "App eliminada satisfactoriamente", etc).
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    // Clase que contiene los métodos para la conexión con la base de
    // datos, utilizando JPA
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    
    // Objeto del manejador de persistencia para la 1ra Conexión SQL
    EntityManager manager = jpa.getManager();
    
    // Objeto del manejador de persistencia para la 2da Conexión SQL
    EntityManager manager2 = jpa.getManager2();
    
    // Entidad que se obtendrá de la base de datos local del autobus
    AutobusLocalBus autobusLocalBus;
    
    // String con las consultas JPQL
    String jpql = "SELECT c FROM AutobusLocalBus c";
    
    public DescargaAutobusDAO() {
        autobusLocalBus = new AutobusLocalBus();
    }
    
    @Override
    public void addNewDescargaAutobus(String tipo) {
        downloadWindow.getLblDescargando().setText(language.getProperty("registeringDownload") + "...");
        // Obtenemos el autobus local del sistema autobus
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        
        // Requires exactly one row in AutobusLocalBus. Otherwise it throws before the try, and no
        // record is written and no exit happens here.
        autobusLocalBus = query.getSingleResult();
        
        try {
            DescargaAutobusWorkshop descargaAutobusWorkshop = new DescargaAutobusWorkshop();
            
            // Poner id de la Descarga y del Autobus
            descargaAutobusWorkshop.setIdDescargaAutobus(0);
            AutobusWorkshop autobusWorkshop = new AutobusWorkshop(autobusLocalBus.getIdAutobus().getIdAutobus());
            descargaAutobusWorkshop.setIdAutobus(autobusWorkshop);
            // Poner id del Estado de la Descarga
            EstadoDescargaAutobusWorkshop estadoDescargaAutobusWorkshop = null;
            // tipo must be "exito", "problema" or "cancelado". Any other value leaves the state
            // null, and a null tipo makes the switch throw.
            switch(tipo) {
                case "exito":
                    estadoDescargaAutobusWorkshop = new EstadoDescargaAutobusWorkshop(4); 
                    break;
                case "problema":
                    estadoDescargaAutobusWorkshop = new EstadoDescargaAutobusWorkshop(5); 
                    break;
                case "cancelado":
                    estadoDescargaAutobusWorkshop = new EstadoDescargaAutobusWorkshop(6); 
                    break;
            }
            descargaAutobusWorkshop.setIdEstadoDescargaAutobus(estadoDescargaAutobusWorkshop);
            // Poner fecha de la Descarga
            Date actualDate = new Date();
            descargaAutobusWorkshop.setFechaDescargaAutobus(actualDate);
            
            // Usamos JPA para realizar esta INSERCION
            manager2.getTransaction().begin();
            manager2.persist(descargaAutobusWorkshop);
            manager2.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql actualizando una Descarga del autobús en el taller");
            ex.printStackTrace();
            // System.exit does not return, so the finally block does not run after this.
            System.exit(1);
        } finally {
            // Reached after a successful commit, and also after any exception other than
            // PersistenceException, which is then lost.
            System.exit(0);
        } 
    }
    
}
