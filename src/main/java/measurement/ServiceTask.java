package measurement;

/**
 * Worker task on the service client: kind 0 connects, any other kind sends that command.
 */
public class ServiceTask implements Runnable {
    final ServiceClient client;
    final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.connect();
        } else {
            client.execute(new ServiceCommand(client, client.buildRequest(false), kind));
        }
    }
}
