import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

final class AutoSave {
   public AutoSave() {
      RecordStore store = null;

      try {
         store = RecordStore.openRecordStore("autosave", true);
         if (store.getNumRecords() > 0) {
            try {
               byte[] record;
               if ((record = store.getRecord(1)) != null) {
                  DataInputStream input;
                  // The leading flag tells whether the record holds a saved game
                  ArcadeFishing.l((input = new DataInputStream(new ByteArrayInputStream(record))).readBoolean());
                  if (ArcadeFishing.K()) {
                     ArcadeFishing.i(true);
                     ArcadeFishing.m(input.readInt());
                     ArcadeFishing.n(input.readInt());
                     ArcadeFishing.o(input.readInt());
                     ArcadeFishing.p(input.readInt());
                     ArcadeFishing.q(input.readInt());
                     ArcadeFishing.r(input.readInt());
                     ArcadeFishing.s(input.readInt());
                     ArcadeFishing.m(input.readBoolean());
                     ArcadeFishing.n(input.readBoolean());
                     ArcadeFishing.t(input.readInt());
                     ArcadeFishing.u(input.readInt());
                     ArcadeFishing.v(input.readInt());
                     ArcadeFishing.w(input.readInt());
                     ArcadeFishing.x(input.readInt());
                     ArcadeFishing.y(input.readInt());
                     ArcadeFishing.z(input.readInt());
                     ArcadeFishing.A(input.readInt());
                     ArcadeFishing.B(input.readInt());
                     ArcadeFishing.C(input.readInt());
                     ArcadeFishing.D(input.readInt());
                     ArcadeFishing.E(input.readInt());
                     ArcadeFishing.F(input.readInt());
                     ArcadeFishing.G(input.readInt());
                     ArcadeFishing.H(input.readInt());
                     ArcadeFishing.I(input.readInt());
                     ArcadeFishing.J(input.readInt());
                     ArcadeFishing.K(input.readInt());
                     ArcadeFishing.L(input.readInt());
                     ArcadeFishing.M(input.readInt());
                     ArcadeFishing.N(input.readInt());
                     ArcadeFishing.O(input.readInt());
                     ArcadeFishing.P(input.readInt());
                     ArcadeFishing.Q(input.readInt());
                     ArcadeFishing.R(input.readInt());
                     ArcadeFishing.S(input.readInt());
                     ArcadeFishing.T(input.readInt());
                     ArcadeFishing.u = input.readBoolean();
                     ArcadeFishing.v = input.readBoolean();
                     ArcadeFishing.U(input.readInt());
                     ArcadeFishing.V(input.readInt());
                     ArcadeFishing.W(input.readInt());
                     ArcadeFishing.w = input.readBoolean();
                     ArcadeFishing.x = input.readBoolean();
                     ArcadeFishing.y = input.readBoolean();
                     ArcadeFishing.X(input.readInt());
                     ArcadeFishing.z = input.readInt();
                     ArcadeFishing.A = input.readInt();
                     ArcadeFishing.B = input.readInt();
                     ArcadeFishing.C = input.readBoolean();
                     ArcadeFishing.f = input.readInt();
                     ArcadeFishing.g = input.readInt();
                     ArcadeFishing.h = input.readInt();
                     ArcadeFishing.i = input.readInt();
                     ArcadeFishing.j = input.readInt();
                     ArcadeFishing.k = input.readInt();
                     ArcadeFishing.m = input.readInt();
                     ArcadeFishing.n = input.readInt();
                     ArcadeFishing.p = input.readInt();
                     ArcadeFishing.q = input.readInt();
                     ArcadeFishing.s = input.readInt();
                     ArcadeFishing.t = input.readInt();
                     ArcadeFishing.Y(input.readInt());
                     ArcadeFishing.Z(input.readInt());
                     ArcadeFishing.aa(input.readInt());
                     ArcadeFishing.ab(input.readInt());
                     ArcadeFishing.ac(input.readInt());
                     ArcadeFishing.ad(input.readInt());
                     ArcadeFishing.ae(input.readInt());
                     ArcadeFishing.af(input.readInt());
                     ArcadeFishing.o(input.readBoolean());
                     ArcadeFishing.p(input.readBoolean());
                     ArcadeFishing.ag(input.readInt());
                     ArcadeFishing.D = input.readInt();
                     ArcadeFishing.E = input.readBoolean();
                     ArcadeFishing.ah(input.readInt());
                     ArcadeFishing.ai(input.readInt());
                     ArcadeFishing.aj(input.readInt());
                     ArcadeFishing.ak(input.readInt());
                     ArcadeFishing.al(input.readInt());
                     ArcadeFishing.am(input.readInt());
                     ArcadeFishing.an(input.readInt());
                     ArcadeFishing.ao(input.readInt());
                     ArcadeFishing.ap(input.readInt());
                     ArcadeFishing.aq(input.readInt());
                     ArcadeFishing.ar(input.readInt());
                     ArcadeFishing.as(input.readInt());
                     ArcadeFishing.at(input.readInt());
                     ArcadeFishing.aQ().load(input);
                     ArcadeFishing.aR().load(input);

                     int index;
                     for(index = 0; index < ArcadeFishing.aO(); ++index) {
                        ArcadeFishing.aP()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aK(); ++index) {
                        ArcadeFishing.aL()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aG(); ++index) {
                        ArcadeFishing.aH()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aI(); ++index) {
                        ArcadeFishing.aJ()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aM(); ++index) {
                        ArcadeFishing.aN()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.al(); ++index) {
                        ArcadeFishing.am()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.ao(); ++index) {
                        ArcadeFishing.ap()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.ay(); ++index) {
                        ArcadeFishing.az()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aE(); ++index) {
                        ArcadeFishing.aF()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aC(); ++index) {
                        ArcadeFishing.aD()[index].load(input);
                     }

                     for(index = 0; index < ArcadeFishing.aA(); ++index) {
                        ArcadeFishing.aB()[index].load(input);
                     }
                  } else {
                     ArcadeFishing.j(false);
                     ArcadeFishing.i(false);
                  }
               }
            } catch (Exception e) {
            }
         } else {
            try {
               ByteArrayOutputStream buffer = new ByteArrayOutputStream();
               DataOutputStream output;
               (output = new DataOutputStream(buffer)).writeBoolean(false);
               ArcadeFishing.l(false);
               output.flush();
               output.close();
               byte[] bytes = buffer.toByteArray();
               store.addRecord(bytes, 0, bytes.length);
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
         return;
      } finally {
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }

      }

   }

   public static void save() {
      RecordStore store = null;

      try {
         byte[] bytes = null;
         store = RecordStore.openRecordStore("autosave", true);

         try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(buffer);
            if (ArcadeFishing.bu()) {
               ArcadeFishing.l(true);
               output.writeBoolean(true);
               output.writeInt(ArcadeFishing.bv());
               output.writeInt(ArcadeFishing.at());
               output.writeInt(ArcadeFishing.bw());
               output.writeInt(ArcadeFishing.bx());
               output.writeInt(ArcadeFishing.aT());
               output.writeInt(ArcadeFishing.aU());
               output.writeInt(ArcadeFishing.aW());
               output.writeBoolean(ArcadeFishing.bl());
               output.writeBoolean(ArcadeFishing.bk());
               output.writeInt(ArcadeFishing.by());
               output.writeInt(ArcadeFishing.bz());
               output.writeInt(ArcadeFishing.bA());
               output.writeInt(ArcadeFishing.aS());
               output.writeInt(ArcadeFishing.aV());
               output.writeInt(ArcadeFishing.bB());
               output.writeInt(ArcadeFishing.bC());
               output.writeInt(ArcadeFishing.bD());
               output.writeInt(ArcadeFishing.bE());
               output.writeInt(ArcadeFishing.bF());
               output.writeInt(ArcadeFishing.bG());
               output.writeInt(ArcadeFishing.bH());
               output.writeInt(ArcadeFishing.bI());
               output.writeInt(ArcadeFishing.bJ());
               output.writeInt(ArcadeFishing.bK());
               output.writeInt(ArcadeFishing.bL());
               output.writeInt(ArcadeFishing.bM());
               output.writeInt(ArcadeFishing.bN());
               output.writeInt(ArcadeFishing.bO());
               output.writeInt(ArcadeFishing.bP());
               output.writeInt(ArcadeFishing.bQ());
               output.writeInt(ArcadeFishing.bR());
               output.writeInt(ArcadeFishing.bS());
               output.writeInt(ArcadeFishing.bT());
               output.writeInt(ArcadeFishing.bU());
               output.writeInt(ArcadeFishing.bV());
               output.writeInt(ArcadeFishing.bW());
               output.writeBoolean(ArcadeFishing.u);
               output.writeBoolean(ArcadeFishing.v);
               output.writeInt(ArcadeFishing.bX());
               output.writeInt(ArcadeFishing.ar());
               output.writeInt(ArcadeFishing.as());
               output.writeBoolean(ArcadeFishing.w);
               output.writeBoolean(ArcadeFishing.x);
               output.writeBoolean(ArcadeFishing.y);
               output.writeInt(ArcadeFishing.be());
               output.writeInt(ArcadeFishing.z);
               output.writeInt(ArcadeFishing.A);
               output.writeInt(ArcadeFishing.B);
               output.writeBoolean(ArcadeFishing.C);
               output.writeInt(ArcadeFishing.f);
               output.writeInt(ArcadeFishing.g);
               output.writeInt(ArcadeFishing.h);
               output.writeInt(ArcadeFishing.i);
               output.writeInt(ArcadeFishing.j);
               output.writeInt(ArcadeFishing.k);
               output.writeInt(ArcadeFishing.m);
               output.writeInt(ArcadeFishing.n);
               output.writeInt(ArcadeFishing.p);
               output.writeInt(ArcadeFishing.q);
               output.writeInt(ArcadeFishing.s);
               output.writeInt(ArcadeFishing.t);
               output.writeInt(ArcadeFishing.aw());
               output.writeInt(ArcadeFishing.ax());
               output.writeInt(ArcadeFishing.bY());
               output.writeInt(ArcadeFishing.bZ());
               output.writeInt(ArcadeFishing.au());
               output.writeInt(ArcadeFishing.av());
               output.writeInt(ArcadeFishing.ca());
               output.writeInt(ArcadeFishing.cb());
               output.writeBoolean(ArcadeFishing.cc());
               output.writeBoolean(ArcadeFishing.an());
               output.writeInt(ArcadeFishing.cd());
               output.writeInt(ArcadeFishing.D);
               output.writeBoolean(ArcadeFishing.E);
               output.writeInt(ArcadeFishing.aO());
               output.writeInt(ArcadeFishing.aK());
               output.writeInt(ArcadeFishing.aG());
               output.writeInt(ArcadeFishing.aI());
               output.writeInt(ArcadeFishing.aM());
               output.writeInt(ArcadeFishing.al());
               output.writeInt(ArcadeFishing.ao());
               output.writeInt(ArcadeFishing.ay());
               output.writeInt(ArcadeFishing.aE());
               output.writeInt(ArcadeFishing.aC());
               output.writeInt(ArcadeFishing.aA());
               output.writeInt(ArcadeFishing.ce());
               output.writeInt(ArcadeFishing.cf());
               ArcadeFishing.aQ().save(output);
               ArcadeFishing.aR().save(output);

               int index;
               for(index = 0; index < ArcadeFishing.aO(); ++index) {
                  ArcadeFishing.aP()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aK(); ++index) {
                  ArcadeFishing.aL()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aG(); ++index) {
                  ArcadeFishing.aH()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aI(); ++index) {
                  ArcadeFishing.aJ()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aM(); ++index) {
                  ArcadeFishing.aN()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.al(); ++index) {
                  ArcadeFishing.am()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.ao(); ++index) {
                  ArcadeFishing.ap()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.ay(); ++index) {
                  ArcadeFishing.az()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aE(); ++index) {
                  ArcadeFishing.aF()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aC(); ++index) {
                  ArcadeFishing.aD()[index].save(output);
               }

               for(index = 0; index < ArcadeFishing.aA(); ++index) {
                  ArcadeFishing.aB()[index].save(output);
               }
            } else {
               output.writeBoolean(false);
            }

            output.flush();
            output.close();
            bytes = buffer.toByteArray();
            store.setRecord(1, bytes, 0, bytes.length);
         } catch (Exception e) {
            // Overwriting failed, e.g. because the record does not exist yet: add it instead
            if (bytes != null) {
               store.addRecord(bytes, 0, bytes.length);
            }
         }
      } catch (Exception e) {
         return;
      } finally {
         if (store != null) {
            try {
               store.closeRecordStore();
            } catch (Exception e) {
            }
         }

      }

   }
}
