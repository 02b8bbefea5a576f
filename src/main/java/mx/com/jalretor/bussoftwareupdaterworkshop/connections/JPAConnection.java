/*
 * Lazily creates one shared instance that opens two entity manager factories, one per persistence
 * unit, and one entity manager from each. It hands the managers out and closes all four together.
 * If any of these opens throws a PersistenceException, the download window's label is set to ERROR
 * and the JVM exits with status 1, so no caller receives a half-built instance.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.connections;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;

import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class JPAConnection {
    /**
     * Initialised before the constructor body runs, so the error branch below can already write to
     * the window's label.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    public static JPAConnection jpaConnection = null;
    private EntityManagerFactory factory = null;
    private EntityManagerFactory factory2 = null;
    private EntityManager manager = null;
    private EntityManager manager2 = null;
    private JPAConnection()
    {
        try
        {
            factory = Persistence.createEntityManagerFactory("BusSoftwareUpdaterWorkshopPU");
            factory2 = Persistence.createEntityManagerFactory("BusSoftwareUpdaterWorkshopPU2");
            manager = factory.createEntityManager();
            manager2 = factory2.createEntityManager();
        }
        catch(PersistenceException ex)
        {
            downloadWindow.getLblDescargando().setText("ERROR");
            System.exit(1);
        }
    }
    
    /**
     * Synchronized so two threads making the first call cannot both construct an instance; later
     * calls return the stored one.
     */
    public static synchronized JPAConnection returnJPAConnection()
    {
        if( jpaConnection == null )
        {
            jpaConnection = new JPAConnection();
        }
        return jpaConnection;
    }
    
    public EntityManager getManager() {
        return manager;
    }
    
    public EntityManager getManager2() {
        return manager2;
    }
    
    /**
     * Closes both managers before the factories that created them.
     */
    public void closeEntityManagers()
    {
        if( manager != null )
            manager.close();
        if( manager2 != null )
            manager2.close();
        if( factory != null )
            factory.close();
        if( factory2 != null )
            factory2.close();
    }
}
