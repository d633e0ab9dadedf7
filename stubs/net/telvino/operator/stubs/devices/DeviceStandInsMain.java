// Stand-in for a room full of laser-tag equipment: starts a set of device stand-ins against a
// running app (its device servers on the given host) and keeps them connected, printing what they
// receive. Usage:
//   java ... net.telvino.operator.stubs.devices.DeviceStandInsMain [host] [taggers] [cpSmart] [ms]
//        [miniMs] [bombPro] [stressBelts] [tvout 0|1] [-q]
// Defaults: 127.0.0.1 4 1 1 1 1 1 1. Taggers get ids 1.., serials 100001.., red and blue by turn;
// stress belts are worn by the first taggers. -q prints only connects and disconnects.
package net.telvino.operator.stubs.devices;

import java.util.ArrayList;
import java.util.List;

public class DeviceStandInsMain {

    public static void main(String[] args) throws Exception {
        boolean quiet = false;
        List<String> rest = new ArrayList<>();
        for (String a : args) {
            if ("-q".equals(a)) {
                quiet = true;
            } else {
                rest.add(a);
            }
        }
        String host = rest.size() > 0 ? rest.get(0) : DeviceStandIn.DEFAULT_HOST;
        int taggers = count(rest, 1, 4);
        int cpSmart = count(rest, 2, 1);
        int ms = count(rest, 3, 1);
        int miniMs = count(rest, 4, 1);
        int bombPro = count(rest, 5, 1);
        int belts = Math.min(count(rest, 6, 1), taggers);
        int tvout = count(rest, 7, 1);

        List<DeviceStandIn> devices = new ArrayList<>();
        List<TaggerKitDevice> kits = new ArrayList<>();
        for (int i = 0; i < taggers; i++) {
            TaggerKitDevice kit = new TaggerKitDevice(host, 100001 + i, 1 + i, i % 2);
            kits.add(kit);
            devices.add(kit);
        }
        for (int i = 0; i < cpSmart; i++) {
            devices.add(new CpSmartDevice(host, 200001 + i, 101 + i));
        }
        for (int i = 0; i < ms; i++) {
            devices.add(new MsDevice(host, 300001 + i, 111 + i));
        }
        for (int i = 0; i < miniMs; i++) {
            devices.add(new MiniMsDevice(host, 400001 + i, 121 + i));
        }
        for (int i = 0; i < bombPro; i++) {
            devices.add(new BombProDevice(host, 500001 + i, 131 + i));
        }
        if (tvout > 0) {
            devices.add(new TvOutDevice(host));
        }
        final boolean printAll = !quiet;
        for (DeviceStandIn d : devices) {
            d.addListener((device, received) -> {
                if (printAll) {
                    System.out.println(device.getName() + " <- " + received);
                }
            });
        }
        for (int i = 0; i < belts; i++) {
            // worn before the kit connects: the kit reports it after its hello
            new StressBeltDevice(kits.get(i), 600001 + i).attach();
        }
        boolean[] was = new boolean[devices.size()];
        System.out.println("Device stand-ins for " + host + ": " + devices.size() + " devices, " + belts + " stress belts. Ctrl-C ends.");
        while (true) {
            for (int i = 0; i < devices.size(); i++) {
                DeviceStandIn d = devices.get(i);
                if (!d.isConnected()) {
                    if (was[i]) {
                        System.out.println(d.getName() + " disconnected");
                        was[i] = false;
                    }
                    try {
                        d.connect();
                        was[i] = true;
                        System.out.println(d.getName() + " connected");
                    } catch (Exception e) {
                        // the app is not listening (yet); try again
                    }
                }
            }
            Thread.sleep(3000);
        }
    }

    private static int count(List<String> args, int index, int def) {
        if (args.size() > index) {
            try {
                return Math.max(0, Integer.parseInt(args.get(index)));
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }
}
