/*
 * Drives a style dial from the market's detail page through download and a chunked push to a watch
 * that lacks its own file transfer. A DialMarketJobsTest instance connects the recorder's watch
 * and answers the servers. The test reads the request order's recorded arguments from
 * WatchRecorder.BUILT and rebuilds its bytes with the app's own order builder to check the frame.
 * It then plays the watch's replies through WatchRecorder.emit in the order the app waits for
 * them: the write result first, then the next-chunk request.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.DeviceLocal;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.dial.DialInfoDetailActivity;

/**
 * A style dial from the market pushed by the app itself, chunk by chunk, to a watch without its own file
 * transfer; with DialMarketJobsTest's watch, servers and way to the dial's detail, in a class of its own since the
 * download library keeps its service connection in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialPushJobsTest {

    /**
     * Lends this class its watch setup, its server answering the app's calls, and its way from the
     * market listing to the detail page.
     */
    private final DialMarketJobsTest market = new DialMarketJobsTest();

    @Before
    public void connectWatch() throws Exception {
        market.connectWatch();
    }

    @After
    public void disconnectWatch() throws Exception {
        market.disconnectWatch();
    }

    @Test
    public void aStyleDialIsPushedToAWatchWithoutFileTransferAfterItsRequestFrame() throws Exception {
        // A watch without its own file transfer takes a style dial (package type 2) in chunks, each announced by a request.
        DeviceLocalSupports.save(WatchRecorder.MAC, new DeviceLocal());
        String fileUrl = Host.at("https://files.alpha.example/dials/14.bin");
        // The check answers with the file's address as a JSON string, hence the added quotes; the
        // app downloads the dial from that address.
        market.server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/dialCheck", "\"" + fileUrl + "\"");
        byte[] file = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        market.server.serve("https://files.alpha.example/dials/14.bin", file);
        DialInfoDetailActivity detail = market.detailFromMarket("{\"id\":14,\"name\":\"Ocean\",\"packageType\":2,\"fileSize\":1,\"type\":1,\"majorVersion\":\"6\"}");
        // Must come before the click, because the download starts on install and the download
        // library binds its service at that moment.
        WatchRecorder.answerDownloads();
        detail.findViewById(R.id.btn_install).performClick();
        // Steps the main looper's clock until the app has built its dial request, which happens
        // once the download is through.
        WatchRecorder.waitForClock(() -> WatchRecorder.BUILT.containsKey("sendDialReq"));

        // The request as the app's order builder makes it for the watch (which answers 0xB0): command, chunk length,
        // chunk 0, its CRC, 1 for the last chunk, the file's size.
        Object[] req = WatchRecorder.BUILT.get("sendDialReq");
        // The recorder's order holds only the call's name and arguments as text, so the real frame
        // comes from the app's builder fed the recorded arguments.
        byte[] frame = new lenovo.sport.module.ble.BleWatchServiceImpl().sendDialReq(
                (int) req[0], (int) req[1], (int) req[2], (int) req[3], (int) req[4]).getBytes();
        // The CRC covers the whole file because the 10 bytes fit in a single chunk.
        int crc = lenovo.sport.common.temp.BleUtil.crcTable(file);
        // For the 10-byte file the frame is twelve bytes: 0xB0, length 0 10, chunk 0 0, CRC high
        // then low byte, 1, and size 0 0 0 10.
        assertEquals(java.util.Arrays.toString(new byte[]{(byte) 0xB0, 0, 10, 0, 0, (byte) (crc >> 8), (byte) crc, 1, 0, 0, 0, 10}),
                java.util.Arrays.toString(frame));
        // The watch takes the request and the data, then asks for chunk 1: there is none, the install is over.
        WatchRecorder.emit(EventType.TYPE_DEVICE_WRITE, 0, "发送表盘市场序号");
        assertTrue(WatchRecorder.BUILT.containsKey("sendDialData"));
        // Data 1 is the chunk the watch asks for next; only chunk 0 exists, so the push ends.
        WatchRecorder.emit(EventType.TYPE_DEVICE_DIAL_TRANSFER, 0, 1);
        // The transfer service is read from ServiceManager rather than from the recorder, and it
        // tells whether a push is still running.
        assertTrue(!lenovo.sport.commponent.ServiceManager.getTransferService().isInstalling());
    }

}
