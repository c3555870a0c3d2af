// Stand-in for Forge's FMLClientSetupEvent: posted to the mod bus on the client.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {

    /** Runs the work on the loading thread, which is the main thread here. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
