package nl.zaltavia.strooputil.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * A job driven by server ticks: it runs once or every interval, on the server thread or, when
 * async, on a worker thread.
 */
public class Task {
    private static final List<Task> TASKS = new CopyOnWriteArrayList<>();
    private static volatile long currentTick;
    private static boolean registered;

    private final String name;
    private final long interval;
    private final boolean async;
    private final Runnable action;
    private long dueTick;

    private Task(Builder builder) {
        this.name = builder.name;
        this.interval = builder.interval;
        this.async = builder.async;
        this.action = builder.action;
        // Delay n runs at the n-th tick after submit; 0 means the next tick.
        this.dueTick = currentTick + Math.max(builder.delay, 1);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Forge posts this event at the START and at the END of each tick; count each tick once.
        if (event.phase != TickEvent.Phase.END) return;
        long tick = ++currentTick;
        for (Task task : TASKS) {
            if (task.dueTick > tick) continue;
            if (task.interval > 0) {
                task.dueTick = tick + task.interval;
            } else {
                TASKS.remove(task);
            }
            task.run();
        }
    }

    private void run() {
        if (async) {
            Thread thread = new Thread(action, name);
            thread.setDaemon(true);
            thread.start();
            return;
        }
        try {
            action.run();
        } catch (RuntimeException e) {
            // A failing task must not stop the other tasks of this tick.
            e.printStackTrace();
        }
    }

    public static class Builder {
        private String name = "strooputil-task";
        private long delay;
        private long interval;
        private boolean async;
        private Runnable action;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder delay(long ticks) {
            this.delay = ticks;
            return this;
        }

        public Builder interval(long ticks) {
            this.interval = ticks;
            return this;
        }

        public Builder async() {
            this.async = true;
            return this;
        }

        public Builder execute(Runnable action) {
            this.action = action;
            return this;
        }

        public Task submit() {
            synchronized (Task.class) {
                if (!registered) {
                    MinecraftForge.EVENT_BUS.register(Task.class);
                    registered = true;
                }
            }
            Task task = new Task(this);
            TASKS.add(task);
            return task;
        }
    }
}
